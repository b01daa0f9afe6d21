package durations

import java.time.Duration

/** The whole minutes of this duration as an Int (a started minute does not count): 90 s is 1. */
fun Duration.toMinutesInt(): Int = toMinutes().toInt()
