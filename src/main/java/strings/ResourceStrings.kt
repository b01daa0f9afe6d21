package strings

import android.content.Context
import androidx.annotation.StringRes

/** The text of string resource [id], e.g. a title or a notification channel id. */
fun resourceString(@StringRes id: Int, context: Context): String = context.getString(id)

/** The text of string resource [id] with its placeholders filled by [args] in order. */
fun Context.getFormatted(@StringRes id: Int, vararg args: Any?): String = getString(id, *args)
