package app.ui.event

// The clicks that OnboardingHostModel reports; each is logged under its class name.

/** Navigation event: the link to the privacy policy. */
data object GoPrivacyPolicy : NavEvent

/** Navigation event: the link to the settings. */
data object GoSettings : NavEvent

/** Navigation event: the link to the instructions. */
data object GoInstructions : NavEvent

/** Back navigation event of a screen's back arrow. */
data object GoBack2 : BackNavEvent

/** Back navigation event of a second screen's back arrow. */
data object GoBack3 : BackNavEvent

/** Click event: something was opened. */
data object Open : ClickEvent

/** Click event: the link to the GitHub page. */
data object OpenGithub : ClickEvent

/** Click event: the preferences were reset. */
data object PrefsReset : ClickEvent

/** Click event: a search from the chosen place. */
data object SearchFrom : ClickEvent
