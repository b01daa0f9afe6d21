package app.navigation

import de.zenbetro.info.navigation.NavigationTheme

// Navigation theme callback that does nothing.
internal val IgnoreNavigationTheme: (NavigationTheme) -> Unit = { }
