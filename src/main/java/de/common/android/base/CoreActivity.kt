package de.common.android.base

/**
 * Root of the activity chain; openFragment, openScreen and themeResId come from app.ui.BaseActivity.
 */
abstract class CoreActivity : app.ui.BaseActivity()
