package lantatro.stationselection

/**
 * Default callback for station range changes that does nothing.
 */
val NoOpAction: (Int, Int) -> Unit = { _, _ -> }
