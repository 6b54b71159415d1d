package de.common.android.base

/**
 * Root of the view model chain; observableTransformer and singleTransformer come from app.ui.RxViewModel.
 */
abstract class CoreViewModel : app.ui.RxViewModel()
