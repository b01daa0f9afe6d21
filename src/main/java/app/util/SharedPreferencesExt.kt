package app.util

import android.content.SharedPreferences

/** The string stored under [key], or null when none is. */
fun SharedPreferences.getStringOrNull(key: String): String? = getString(key, null)
