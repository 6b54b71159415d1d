package de.dradefen.ardmediathek.core.base.list

import android.view.View
import de.dradefen.ardmediathek.domain.uimodels.lists.DelegateModel
import io.cabriole.lista.ListaSectionViewHolder

/**
 * Base view holder implementation for list view delegates.
 */
abstract class DelegateSectionViewHolder<T : DelegateModel>(view: View) : ListaSectionViewHolder<T>(view)
