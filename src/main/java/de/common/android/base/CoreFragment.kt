package de.common.android.base

/**
 * Root of the fragment chain; the navigation members the screens call come from app.ui.BaseFragment.
 */
abstract class CoreFragment : app.ui.BaseFragment()
