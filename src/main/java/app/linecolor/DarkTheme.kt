package app.linecolor

import android.content.Context
import android.content.res.Configuration

/** True while this context's configuration is in night mode (the app's dark appearance). */
val Context.isDarkTheme: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
