package environment

/** The backend environment the app is built for; STAGE uses the staging hosts and secrets. */
enum class Environment {
    PRELIVE,
    LIVE,
    STAGE,
}
