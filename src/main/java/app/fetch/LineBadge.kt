package app.fetch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.TypedValue
import app.parcel.Line
import app.parcel.isBright

/**
 * Draws [line]'s badge over the whole of [bitmap]: its name centred on a rounded box in the line's
 * colour, in black or white, whichever reads on that colour. With [blackAndWhite] the box is black
 * and the name white (the toolbars that already show the line's colour). The name is set in
 * [typeface] at [textSizeSp], made smaller when it would not fit the box.
 */
fun drawLineBadge(
    bitmap: Bitmap,
    context: Context,
    line: Line,
    blackAndWhite: Boolean,
    typeface: Typeface?,
    textSizeSp: Int,
) {
    val canvas = Canvas(bitmap)
    val width = bitmap.width.toFloat()
    val height = bitmap.height.toFloat()
    val box = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = if (blackAndWhite) Color.BLACK else line.color }
    val radius = minOf(width, height) / 4
    canvas.drawRoundRect(RectF(0f, 0f, width, height), radius, radius, box)
    val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = if (!blackAndWhite && line.isBright()) Color.BLACK else Color.WHITE
        textAlign = Paint.Align.CENTER
        this.typeface = typeface
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), context.resources.displayMetrics
        )
    }
    // A name wider than the box (less a margin of a tenth on each side) is scaled down to fit.
    val maxWidth = width * 0.8f
    val nameWidth = text.measureText(line.name)
    if (nameWidth > maxWidth) {
        text.textSize = text.textSize * maxWidth / nameWidth
    }
    // Baseline so the name is centred vertically.
    val baseline = height / 2f - (text.descent() + text.ascent()) / 2
    canvas.drawText(line.name, width / 2f, baseline, text)
}
