package app.ui.event

/** Filter events: the appearance chosen in the settings (dark, light or the system's). */
data object DarkAppearanceEvent : FilterEvent

data object LightAppearanceEvent : FilterEvent

data object SystemAppearanceEvent : FilterEvent
