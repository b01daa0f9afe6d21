package kmm

/** The backend environment the shared (KMM) module talks to. */
enum class Environment {
    TEST,
    DEV,
    QA,
    LIVE,
}
