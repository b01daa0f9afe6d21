package splash

import app.linecolor.ConfigAppUpdate

/**
 * The start-up state the splash screen follows: it stays up while [Initial], start-up work ends in
 * [Loaded] (with the app update the remote config offers, or null when none is due) or [Error].
 */
sealed class SplashState {
    object Initial : SplashState()

    data class Loaded(@JvmField val update: ConfigAppUpdate?) : SplashState()

    data class Error(val throwable: Throwable) : SplashState()
}
