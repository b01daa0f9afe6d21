package app.ui.event;

/**
 * Sealed UiEvent closed to SettingsOpen, SettingsSave and SettingsClose, so a switch over it can
 * be exhaustive.
 */
public sealed interface SettingsEvent extends UiEvent permits SettingsOpen, SettingsSave, SettingsClose {
}
