package app.lines

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.fetch.drawLineBadge
import app.parcel.Line
import app.route.map.RouteMapPlugin
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/*
 * The route map's symbol images (RouteSourceUpdate): a badge for each line and a label with the
 * path info of each individual section.
 */

/**
 * The [line]'s badge as a [width]×[height] bitmap, drawn as the line images are (drawLineBadge):
 * in the app's bold line font when [bold], black and white when [blackAndWhite]. In [nightMode]
 * the badge gets a light outline, so a dark line colour stands out from the dark map.
 */
fun createLineIcon(
    context: Context,
    width: Int,
    height: Int,
    line: Line,
    bold: Boolean,
    blackAndWhite: Boolean,
    nightMode: Boolean,
): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val typeface = if (bold) ResourcesCompat.getFont(context, R.font.apercuprobold) else null
    drawLineBadge(bitmap, context, line, blackAndWhite, typeface, 14)
    if (nightMode) {
        val outline = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = context.resources.displayMetrics.density
        }
        val inset = outline.strokeWidth / 2
        val radius = minOf(width, height) / 4f
        Canvas(bitmap).drawRoundRect(RectF(inset, inset, width - inset, height - inset), radius, radius, outline)
    }
    return bitmap
}

/**
 * Adds the map image [iconId]: the [section]'s path info ("Walk 300 m (4 min)", its schedule text)
 * in dark text on a white rounded label, the size of the text.
 */
fun createPathInfoIcon(activity: Activity, plugin: RouteMapPlugin, iconId: String, section: Section) {
    plugin.style.addImage(iconId, createPathInfoLabel(activity, section.getScheduleText(activity, false)))
}

/** The path info label of createPathInfoIcon with [text] on it. */
fun createPathInfoLabel(activity: Activity, text: String): Bitmap {
    val density = activity.resources.displayMetrics.density
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, activity.resources.displayMetrics)
    }
    val padding = 6 * density
    val width = (paint.measureText(text) + 2 * padding).toInt().coerceAtLeast(1)
    val height = (paint.descent() - paint.ascent() + 2 * padding).toInt()
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), height / 2f, height / 2f, background)
    canvas.drawText(text, padding, padding - paint.ascent(), paint)
    return bitmap
}
