/*
 * Keeps the system splash screen up until SplashViewModel reports SplashState.Loaded, then
 * replaces itself with AppActivity. onCreate starts the view model's loading in viewModelScope. A
 * separate coroutine in lifecycleScope waits for the Loaded state and calls startApp. startApp
 * passes any deeplink extra from the launching intent on to the new task and finishes the splash.
 */
package de.zenbetro.info.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import de.zenbetro.info.AppActivity
import app.util.exceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import startup.BaseActivity
import startup.SplashErrorHandler
import splash.SplashState

class SplashActivity : BaseActivity() {

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate so the splash screen is set up before the activity's own
        // content.
        val splash = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The splash stays visible for every state other than Loaded.
        splash.setKeepOnScreenCondition { viewModel.state.value !is SplashState.Loaded }
        with(viewModel) {
            // The view model survives activity recreation, so this guard keeps a rotated activity
            // from starting a second load; errors go to a SplashErrorHandler built around the view
            // model.
            if (!isLoading) {
                viewModelScope.launch(exceptionHandler(SplashErrorHandler(this))) {
                    loadSplash()
                }
            }
        }
        // Each new activity instance waits on the shared state again, because this coroutine is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
            startupFlow(lifecycleScope)
        }
    }

    /** Opens the app in [scope]'s activity once the start-up state is loaded. */
    private suspend fun startupFlow(scope: CoroutineScope) {
        viewModel.state.first { it is SplashState.Loaded }
        startApp()
    }

    companion object {

        private fun SplashActivity.startApp() {
            val intent = Intent(this, AppActivity::class.java)
            // The extra is taken off the splash's own intent once it has been read.
            val deeplinkIntent: Intent? = getIntent()
                ?.getParcelableExtra("de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink")
            if (deeplinkIntent != null) {
                getIntent()?.removeExtra("de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink")
            }
            intent.putExtra("de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink", deeplinkIntent)
            // The new task replaces the splash, so back does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }

    }

}
