package buildinfo

/** The build type the app was built as; App installs the logcat logger only for DEBUG and INHOUSE. */
enum class BuildType {
    DEBUG,
    INHOUSE,
    RELEASE,
}
