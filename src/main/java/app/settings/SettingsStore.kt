package app.settings

import kotlinx.coroutines.flow.StateFlow

/**
 * The app's settings as the screens read them; [SettingsRepository] keeps them in the preference
 * files.
 */
interface SettingsStore {
    val accessibilityModeState: StateFlow<Boolean>
    val appearanceModeState: StateFlow<AppearanceMode>
    val trackingAllowedState: StateFlow<Boolean>
    val mapTrackingAllowedState: StateFlow<Boolean>

    /** How often the app was started, counted by the lifecycle observer. */
    val appStarts: Int

    /** True once the onboarding, with its terms, was completed. */
    val hasAcceptedActivityTerms: Boolean

    /** True until the onboarding was completed once. */
    fun isFirstStart(): Boolean

    /** The start count at which the review prompt was last shown, 0 if never. */
    fun lastAppStartForReviewPrompt(): Int

    fun setLastAppStartForReviewPrompt(appStarts: Int)
}
