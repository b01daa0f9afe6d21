package helpers

import android.database.Cursor
import androidx.core.database.getStringOrNull

/** The value of the named column in the current row, or null when it is SQL NULL. */
fun Cursor.getString(columnName: String): String? = getStringOrNull(getColumnIndexOrThrow(columnName))
