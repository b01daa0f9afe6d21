package app.navigation

// Boolean callback that does nothing.
internal val IgnoreBoolean: (Boolean) -> Unit = { }
