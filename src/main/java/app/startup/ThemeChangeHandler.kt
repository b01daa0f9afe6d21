package app.startup

import de.zenbetro.info.AppActivity
import de.zenbetro.info.navigation.NavigationTheme

/** Handler that passes a chosen theme on to [AppActivity.changeTheme]. */
internal fun changeThemeHandler(activity: AppActivity): (NavigationTheme) -> Unit = { theme -> activity.changeTheme(theme) }
