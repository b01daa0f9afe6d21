package app.modules

import org.koin.core.qualifier.Qualifier

/**
 * Names of the shared module's configuration values in Koin: the qualifiers of its String and
 * Boolean definitions (credentials, logging switch, user agent), set by the module App builds.
 * TICKET_STORE and LINE_STORE tell apart the two stores' database driver and service holder,
 * which both store modules register in the one container.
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
    TICKET_STORE,
    LINE_STORE,
    ;

    fun named(): Qualifier = org.koin.core.qualifier.named(this)
}
