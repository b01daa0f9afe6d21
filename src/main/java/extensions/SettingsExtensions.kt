package extensions

import app.settings5.SettingsStore

/** The text stored under [key] by SettingsStore.saveSetting, or null when none was saved. */
fun SettingsStore.loadSetting(key: String): String? = sharedPreferences.getString(key, null)
