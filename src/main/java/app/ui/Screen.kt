package app.ui

/** Where a screen's navigation click leads, as the analytics reports it: on in the disturbance alarm's flow, or back. */
enum class Screen { LantaTro, Back }
