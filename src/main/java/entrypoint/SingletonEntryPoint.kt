package entrypoint

import app.settings.SettingsRepository

/**
 * The application component's entry point for what composables read outside any ViewModel
 * (AppComponent implements it): the theme takes the stored appearance and high-contrast settings
 * from settingsRepository().
 */
interface SingletonEntryPoint {
    fun settingsRepository(): SettingsRepository
}
