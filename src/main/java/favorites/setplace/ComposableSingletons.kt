package favorites.setplace

import departure.CourseElement2

/** The course list's singletons (linedetail/CourseScaffold). */
object ComposableSingletons {
    /** The key of a station row: its index in the course (the course line finds the stations by it). */
    val stationKey: (Int, CourseElement2) -> Any = { index, _ -> index }
}
