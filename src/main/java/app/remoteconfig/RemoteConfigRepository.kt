package app.remoteconfig

import app.linecolor.ConfigAppUpdate

/**
 * The remote configuration the splash loads: [fetch] downloads it, stores its values for the
 * config readers and returns the app update it offers when that is newer than the installed
 * version (null otherwise).
 */
interface RemoteConfigRepository {
    suspend fun fetch(): ConfigAppUpdate?
}
