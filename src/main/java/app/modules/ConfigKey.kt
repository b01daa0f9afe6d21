package app.modules

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named as qualifierNamed

/**
 * Names the configuration values of the shared module's Koin (credentials, logging, user agent,
 * the disturbance alarm's ids) that the clients and repositories read with `named(key)`.
 */
enum class ConfigKey {
    PRIVAREL_USER,
    PRIVAREL_PASSWORD,
    LOGGING,
    MOSAIC_ID,
    MOSAIC_SECRET,
    DISTURBANCE_ALARM_APP_ID,
    DISTURBANCE_ALARM_SUBSCRIBER_REFERENCE,
    USER_AGENT,
    ;

    fun named(): Qualifier = qualifierNamed(this)
}
