/*
 * Builds the Android view tree for a ticket header from a template. createTicketHeader looks up
 * the ticket's state for the template's state id, lets that state resolve the header layout, and
 * builds a vertical LinearLayout with one horizontal row per template row. Each column becomes a
 * view through createColumnView, which picks a view class by content type; text-like columns share
 * applyTextStyle, and header and row backgrounds share applyBackground. Column widths become
 * layout weights out of 100, and row heights and margins go through ThemeHelper.toPixels. When one
 * column fails to build, the error is logged and reported, and the row carries on without that
 * column.
 */
package de.rendavia.mticket.ticket.header

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.rendavia.gson.StringBuilders
import de.rendavia.mticket.common.ColorParser
import de.rendavia.mticket.common.ErrorReporter
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.helper.ThemeHelper
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.ticket.TicketDetails
import de.rendavia.mticket.model.ticket.TicketHeader
import de.rendavia.mticket.model.ticket.TicketHeaderAccelerator
import de.rendavia.mticket.model.ticket.TicketHeaderAnimation
import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParams
import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParamsCircular
import de.rendavia.mticket.model.ticket.TicketHeaderAnimationParamsLinear
import de.rendavia.mticket.model.ticket.TicketHeaderBarcode
import de.rendavia.mticket.model.ticket.TicketHeaderClock
import de.rendavia.mticket.model.ticket.TicketHeaderColor
import de.rendavia.mticket.model.ticket.TicketHeaderContent
import de.rendavia.mticket.model.ticket.TicketHeaderCountdown
import de.rendavia.mticket.model.ticket.TicketHeaderElement
import de.rendavia.mticket.model.ticket.TicketHeaderGradient
import de.rendavia.mticket.model.ticket.TicketHeaderImage
import de.rendavia.mticket.model.ticket.TicketHeaderText
import de.rendavia.mticket.model.ticket.ticketstate.TicketState
import de.rendavia.mticket.view.clock.TickeosTicketClock
import de.rendavia.mticket.view.ticket.AcceleratorView
import de.rendavia.mticket.view.ticket.AnimationView
import de.rendavia.mticket.view.ticket.BarcodeView
import de.rendavia.mticket.view.ticket.BorderStyle
import de.rendavia.mticket.view.ticket.CircularAnimationView
import de.rendavia.mticket.view.ticket.CountdownView
import de.rendavia.mticket.view.ticket.ElementView
import de.rendavia.mticket.view.ticket.LinearAnimationView
import de.rendavia.mticket.view.ticket.TextHeaderView

/**
 * Creates header layout for given [BaseTicketMeta] and UI [TicketDetails] template.
 */
public object TicketHeaderFactory {

    /**
     * The result is MATCH_PARENT wide and WRAP_CONTENT high, so its height is the sum of the fixed
     * row heights set further down.
     */
    public fun createTicketHeader(context: Context, meta: BaseTicketMeta, template: TicketDetails): ViewGroup {
        val headerTemplate = template.headerTemplate
        val ticket = headerTemplate.getTicket()
        // This cast throws ClassCastException if the template ticket is not a TicketHeader.
        val ticketHeader = ticket as TicketHeader
        val ticketStateId = ticketHeader.stateId
        // The state chosen here also supplies the begin and end times that countdown and barcode
        // columns receive in createColumnView.
        val ticketState = meta.getTicketState(context, ticketStateId)
        val ticketHeaderLayout = ticketState.resolveHeaders(ticketHeader)

        // Only accelerator columns read this map, to find the URL for an image key.
        val imageMap = headerTemplate.imageMap

        // create header
        val header = LinearLayout(context)
        header.orientation = LinearLayout.VERTICAL
        header.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // add background
        applyBackground(header, ticketHeaderLayout.getBackground())

        // start adding rows to layout
        val allRows = ticketHeaderLayout.getRows()
        var rowLayout: LinearLayout
        // With null rows, the header has only its background and no children.
        if (allRows != null) {
            for (row in allRows) {
                rowLayout = LinearLayout(context)
                rowLayout.orientation = LinearLayout.HORIZONTAL
                rowLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Rows may leave their background unset; applyBackground changes the row only for
                // color or gradient content.
                val rowBg = row.getBackground()
                if (rowBg != null) {
                    applyBackground(rowLayout, rowBg)
                }
                // add columns to row
                val columns = row.columns
                // Widths are percentages, but a total other than 100 is only logged. LinearLayout
                // shares the row in proportion to the summed weights, so widths 30 and 30 (total
                // 60) still give each column half the row.
                var totalWidth = 0
                for (c in columns) {
                    totalWidth += c.width
                }
                if (totalWidth != 100) {
                    LogCat.e(TAG, "TicketHeaderContent width does not add up to 100.")
                }
                var view: View?
                for (c in columns) {
                    // Any exception from one column, such as a NumberFormatException from a
                    // non-numeric image key or a failed cast, is caught here. The column is left
                    // out and the other columns share its space.
                    try {
                        view = createColumnView(context, c, ticketState, ticketStateId, row.height, imageMap)
                    } catch (e: Exception) {
                        val errorMessage = StringBuilders.newStringBuilder("Creation of view \"")
                            .append(c.type)
                            .append("\" for Ticket failed. ")
                            .toString()
                        val errMsg = StringBuilders.newStringBuilder(errorMessage)
                            .append(e.javaClass.simpleName)
                            .append(": ")
                            .append(e.message)
                            .toString()
                        LogCat.e(TAG, errMsg + "createView: ")
                        ErrorReporter.report(context, ErrorReporter.build("", errMsg))
                        view = null
                    }
                    if (view != null) {
                        // A width of 25 gives weight 0.25. The width of 0 in the params makes the
                        // weight alone decide the horizontal size.
                        val weight = c.width / 100f
                        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight)
                        params.setMargins(
                            ThemeHelper.toPixels(c.marginLeft),
                            ThemeHelper.toPixels(c.marginTop),
                            ThemeHelper.toPixels(c.marginRight),
                            ThemeHelper.toPixels(c.marginBottom))
                        view.layoutParams = params
                        rowLayout.addView(view)
                    }
                }
                // This replaces the WRAP_CONTENT params set when the row was created with the
                // template's fixed height, which the MATCH_PARENT columns then fill.
                val h = ThemeHelper.toPixels(row.height)
                rowLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    h)
                header.addView(rowLayout)
            }
        }
        return header
    }

    /**
     * Barcode and countdown columns are passed to applyTextStyle, so they are TicketHeaderText
     * subtypes. They must be tested before TicketHeaderText, or they would come out as plain text
     * views. The same holds for animation and accelerator inside the image branch. If no type
     * matches, null is returned and the caller adds nothing for the column.
     */
    private fun createColumnView(context: Context, column: TicketHeaderContent, ticketState: TicketState, stateId: Int, rowHeight: Int, imageMap: Map<String?, String?>): View? {
        var barcodeView: View? = null
        if (column is TicketHeaderBarcode) {
            // The barcode gets the state's end time, while the countdown below gets its begin time
            // and the state id.
            val end: Long = ticketState.end.time
            val border = BorderStyle(column.borderColor, column.borderWidth)
            val barcode = BarcodeView(context, column, end, border)
            applyTextStyle(barcode, column)
            barcode.setActive(true)
            barcodeView = barcode
        } else if (column is TicketHeaderCountdown) {
            val begin: Long = ticketState.begin.time
            val border = BorderStyle(column.borderColor, column.borderWidth)
            val countdown = CountdownView(context, column, stateId, begin, border)
            applyTextStyle(countdown, column)
            countdown.setActive(true)
            barcodeView = countdown
        } else if (column is TicketHeaderText) {
            val border = BorderStyle(column.borderColor, column.borderWidth)
            val textView = TextHeaderView(context, border)
            textView.text = column.text
            barcodeView = textView.also { applyTextStyle(it, column) }
        } else if (column is TicketHeaderColor) {
            val color = View(context)
            color.setBackgroundColor(ColorParser.parseColor(column.color))
            barcodeView = color
        } else if (column is TicketHeaderGradient) {
            barcodeView = createGradientView(column, context)
        } else if (column is TicketHeaderClock) {
            barcodeView = TickeosTicketClock(context, ColorParser.parseColor(column.color))
        } else if (column is TicketHeaderImage) {
            // Animations are tested first, accelerators last. Plain images treat their key as an
            // Android resource id through toInt, while accelerators look their key up in imageMap.
            if (column is TicketHeaderAnimation) {
                barcodeView = createAnimationView((column as TicketHeaderAnimation?)!!, context)
            } else if (column !is TicketHeaderAccelerator) { // otherwise process image
                val drawable = ImageView(context)
                drawable.setImageDrawable(ContextCompat.getDrawable(context, column.getKey().toInt()))
                drawable.scaleType = ImageView.ScaleType.CENTER_CROP
                barcodeView = drawable
            } else {
                barcodeView = createAcceleratorView((column as TicketHeaderAccelerator?)!!, context, imageMap)
            }
        } else if (column is TicketHeaderElement) {
            barcodeView = ElementView(context, column, rowHeight)
        }
        return barcodeView
    }

    /**
     * Each setTypeface call replaces the one before, so when both flags are set the third call
     * produces BOLD_ITALIC.
     */
    private fun applyTextStyle(textView: TextView, ticketHeaderText: TicketHeaderText) {
        textView.setTextColor(ColorParser.parseColor(ticketHeaderText.color))
        textView.textSize = ticketHeaderText.textSize.toFloat()
        if (ticketHeaderText.isBold) {
            textView.setTypeface(null, Typeface.BOLD)
        }
        if (ticketHeaderText.isItalic) {
            textView.setTypeface(null, Typeface.ITALIC)
        }
        if (ticketHeaderText.isBold && ticketHeaderText.isItalic) {
            textView.setTypeface(null, Typeface.BOLD_ITALIC)
        }
        // Alignment "center" (in any case) gives CENTER_HORIZONTAL and "right" gives END. Any
        // other value stays START. All three are combined with CENTER_VERTICAL.
        var align = Gravity.START // default will be 'start'
        if (ticketHeaderText.getAlignment().equals("center", ignoreCase = true)) {
            align = Gravity.CENTER_HORIZONTAL
        } else if (ticketHeaderText.getAlignment().equals("right", ignoreCase = true)) {
            align = Gravity.END
        }
        align = align or Gravity.CENTER_VERTICAL
        textView.gravity = align
        // Text is held to one line, and overflow is cut with an ellipsis at the end.
        textView.setSingleLine(true)
        textView.setLines(1)
        textView.ellipsize = TextUtils.TruncateAt.END

        // The fade runs from transparent to opaque over animationDuration seconds, then reverses,
        // and repeats forever. A duration of 2 gives a 2000 ms fade in and a 2000 ms fade out,
        // after a 20 ms start offset.
        if (ticketHeaderText.isAnimated) {
            val animation = AlphaAnimation(0.0f, 1.0f)
            animation.duration = ticketHeaderText.animationDuration * 1000L
            animation.startOffset = 20
            animation.repeatMode = Animation.REVERSE
            animation.repeatCount = Animation.INFINITE
            textView.startAnimation(animation)
        }
    }

    /**
     * "horizontal" in any case runs the gradient left to right. Any other orientation runs it top
     * to bottom. Only 1 to 3 colors are accepted; otherwise the error is logged and a view without
     * a background is returned, so the column still takes its share of the row.
     */
    private fun createGradientView(ticketHeaderGradient: TicketHeaderGradient, context: Context): View {
        val view = View(context)
        val orientation = if (ticketHeaderGradient.getOrientation().equals("horizontal", ignoreCase = true)) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM
        val colorCount = ticketHeaderGradient.colors.size
        if (colorCount < 1 || colorCount > 3) {
            LogCat.e(TAG, "Error in createGradientView: $colorCount colors found.")
        } else {
            val colors = IntArray(colorCount)
            for (i in 0 until colorCount) {
                colors[i] = ColorParser.parseColor(ticketHeaderGradient.colors[i])
            }
            val gradientDrawable = GradientDrawable(orientation, colors)
            view.background = (gradientDrawable)
        }
        return view
    }

    /**
     * The key is an Android resource id parsed with toInt. Linear params give a
     * LinearAnimationView. Any other value, null included, is cast to the circular params type; if
     * that cast throws, createTicketHeader catches the exception and skips the column.
     */
    private fun createAnimationView(ticketHeaderAnimation: TicketHeaderAnimation, context: Context): AnimationView {
        val drawable = ContextCompat.getDrawable(context, ticketHeaderAnimation.getKey().toInt())
        val params: TicketHeaderAnimationParams? = ticketHeaderAnimation.getParams()
        val animationView: AnimationView
        if (params is TicketHeaderAnimationParamsLinear) {
            val linearAnimationView = LinearAnimationView(context)
            animationView = linearAnimationView
            linearAnimationView.setParams(params, drawable)
        } else {
            val circularAnimationView = CircularAnimationView(context)
            animationView = circularAnimationView
            circularAnimationView.setParams(params as TicketHeaderAnimationParamsCircular, drawable)
        }
        return animationView
    }

    /**
     * A key found in imageMap has its mapped URL loaded by ThemeHelper.loadDrawable. A missing key
     * is logged, and the bundled fallback_pixel drawable is used instead.
     */
    private fun createAcceleratorView(ticketHeaderAccelerator: TicketHeaderAccelerator, context: Context, imageMap: Map<String?, String?>): View {
        var acceleratorView: AcceleratorView
        val key = ticketHeaderAccelerator.getKey()
        val drawable: Drawable?
        if (imageMap.containsKey(key)) {
            val url = imageMap[key]
            drawable = ThemeHelper.loadDrawable(context, url)
        } else {
            // in case the TicketTemplate was not configured correctly, use the fallback_pixel drawable.
            LogCat.e(TAG, "The image \"" + key + "\" could not be found. " + "Probably the TicketTemplate is configured wrong. Using \"fallback_pixel\" image." + "getDrawable(String): ")
            drawable = ContextCompat.getDrawable(context, R.drawable.fallback_pixel)
        }
        acceleratorView = AcceleratorView(context, drawable)
        return acceleratorView
    }

    /**
     * Serves both the header and each row. Only color and gradient content change the background;
     * any other content type leaves the layout as it is. Gradients follow the same 1 to 3 color
     * rule as createGradientView, but a wrong count is not logged here.
     */
    private fun applyBackground(layout: ViewGroup, content: TicketHeaderContent) {
        if (content is TicketHeaderColor) {
            layout.setBackgroundColor(ColorParser.parseColor(content.color))
        } else if (content is TicketHeaderGradient) {
            val orientation = if (content.getOrientation().equals("horizontal", ignoreCase = true)) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM // if something different gets sent
            val colorCount = content.colors.size
            var gradientDrawable: GradientDrawable? = null
            if (colorCount < 1 || colorCount > 3) {
                // too many or too few colors: no background
            } else {
                val colors = IntArray(colorCount)
                for (i in 0 until colorCount) {
                    colors[i] = ColorParser.parseColor(content.colors[i])
                }
                gradientDrawable = GradientDrawable(orientation, colors)
            }
            if (gradientDrawable != null) {
                layout.background = (gradientDrawable)
            }
        }
    }

    /**
     * Tag for every LogCat message in this object.
     */
    private const val TAG = "TicketHeaderFactory"
}
