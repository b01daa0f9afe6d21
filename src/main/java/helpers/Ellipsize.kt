package helpers

import android.content.Context
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue

/**
 * [text] shortened with an ellipsis to fit half the screen's width in body text, cut at its start
 * when [atStart] is set and at its end otherwise.
 */
fun ellipsize(context: Context, text: String, atStart: Boolean): String {
    val metrics = context.resources.displayMetrics
    val paint = TextPaint().apply { textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics) }
    val where = if (atStart) TextUtils.TruncateAt.START else TextUtils.TruncateAt.END
    return TextUtils.ellipsize(text, paint, metrics.widthPixels / 2f, where).toString()
}
