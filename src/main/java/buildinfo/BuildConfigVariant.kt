package buildinfo

/**
 * The backend variant the app was built for: PRELIVE and LIVE use the production systems, STAGE the
 * QA systems (App picks the KMM environment and Secrets the mosaic secret by it).
 */
enum class BuildConfigVariant {
    PRELIVE,
    LIVE,
    STAGE,
}
