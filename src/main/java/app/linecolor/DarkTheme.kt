package app.linecolor

import android.content.Context
import app.device.isDarkMode

/** True while this context's configuration is in night mode (the app's dark appearance). */
val Context.isDarkTheme: Boolean
    get() = isDarkMode()
