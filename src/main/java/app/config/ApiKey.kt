package app.config

/**
 * Names the shared module's Ktor clients in Koin (`named(ApiKey.GTI)`): GTI is the journey planner's
 * client, CLOUD the cloud's (realtime updates, lines), MOSAIC mosaic's (alarms, push tokens,
 * subscription tickets).
 */
enum class ApiKey {
    GTI,
    CLOUD,
    MOSAIC,
}
