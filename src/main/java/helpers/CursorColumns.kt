package helpers

import android.database.Cursor

/** The value of the named column in the current row (null when it is SQL NULL, as Cursor's own getString). */
fun Cursor.getString(columnName: String) = getString(getColumnIndexOrThrow(columnName))
