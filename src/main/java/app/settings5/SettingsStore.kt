package app.settings5

import android.content.Context
import android.content.SharedPreferences
import app.modules.AppContainer

class SettingsStore {
    private val prefs: SharedPreferences
    val sharedPreferences: SharedPreferences get() = prefs

    init {
        // Pulls Context from Koin (its root scope), so Koin must be started before this store is
        // built.
        val context = AppContainer.koinApplication.koin.get<Context>(Context::class, null)
        prefs = context.getSharedPreferences("kmm_settings", Context.MODE_PRIVATE)
    }

    fun saveSetting(key: String, value: String) {
        // apply() writes asynchronously, so a read right after may not see the value on disk yet.
        prefs.edit().putString(key, value).apply()
    }
}
