package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.settings.SettingsStore
import kotlinx.coroutines.launch

/**
 * Keeps every activity in the appearance mode chosen in the settings (light, dark or the
 * system's). App calls [setup] once; from then on each created activity follows the setting
 * while it lives.
 */
class StateHolder(private val application: Application, val settings: SettingsStore) :
    Application.ActivityLifecycleCallbacks {

    fun setup() {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycleScope.launch { lifecycleCollectSuspend(owner, this@StateHolder, activity) }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
