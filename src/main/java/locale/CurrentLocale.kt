package locale

import java.util.Locale

/** The locale the app shows its texts in: the process's default, which follows the app's language setting. */
fun currentLocale(): Locale = Locale.getDefault()
