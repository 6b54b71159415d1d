package de.dradefen.ardmediathek.domain.uimodels.lists

import app.common.DisplayItem

/**
 * The list adapters' name for the models shown in display lists.
 */
typealias DelegateModel = DisplayItem
