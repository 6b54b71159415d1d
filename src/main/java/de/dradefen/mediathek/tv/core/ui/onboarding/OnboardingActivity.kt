/*
 * Shows the onboarding screen in Compose and reports the outcome to the caller as an activity
 * result. Confirming returns RESULT_OK, and dismissing or pressing back returns RESULT_CANCELED.
 * Every exit goes through finishWith, which first tells the view model that onboarding is
 * complete.
 */
package de.dradefen.mediathek.tv.core.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import D5.AppTheme
import S6.OnboardingScreen
import S6.OnboardingViewModel
import x5.AppColors

class OnboardingActivity : BaseActivity() {

    override fun attachBaseContext(newBase: Context) {
        val configuration = newBase.resources.configuration
        // Fixes the font scale at 1.0 so the system text-size setting does not change this
        // screen's layout.
        configuration.fontScale = 1.0f
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    val viewModel: OnboardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            window.statusBarColor = ContextCompat.getColor(this, AppColors.statusBar)
            AppTheme {
                OnboardingScreen(onConfirm = { finishWith(RESULT_OK) }, onDismiss = { finishWith(RESULT_CANCELED) })
            }
        }
        onBackPressedDispatcher.addCallback { finishWith(RESULT_CANCELED) }
    }

    private fun finishWith(resultCode: Int) {
        // This runs before finishing on both outcomes, so a cancelled onboarding is also recorded
        // as complete.
        viewModel.completeOnboarding()
        setResult(resultCode)
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
