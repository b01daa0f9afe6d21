/*
 * Shows an Aida detail screen: the HTML in imageBytes fills the area in a web view, and a column
 * on top of it holds a subscription indicator tinted from colorHex, an optional image decoded from
 * bitmapBytes, and, when validFrom is set, a centred message carrying the formatted time. All of
 * it comes from the class's invoke operator, which takes the caller's BoxWithConstraints scope
 * because the image offset depends on the box's maxWidth. The Context is used only to format the
 * time.
 */
package app.aida.detail

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.LocalDateTime
import java.time.format.FormatStyle
import app.storage.CrashReporter
import app.modifier.offsetByDeviceRoll
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
import app.ui.colors.ColorPalette
import app.route.compose.HvvTheme
import app.compose.util.DateTimeFormatting
import ui.component.SubscriptionIndicator
import app.webview.WebViewContent
import app.hvv.common.rememberWebViewState

/**
 * Holds the inputs for one render; nothing is parsed or decoded here, so bad bytes or a bad hex
 * string only show up when invoke runs.
 */
class AidaDetailContent(
    val imageBytes: ByteArray,
    val validFrom: LocalDateTime?,
    val colorHex: String,
    val bitmapBytes: ByteArray,
    val context: Context,
) {

    /**
     * Emits the web view first and the column second, so inside the caller's box the column is
     * drawn over the web view.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        WebView(Modifier.fillMaxSize(), imageBytes)
        // Any non-null validFrom sets this flag; the time is never compared with the current time
        // and only feeds the message text.
        val notValidYet = validFrom != null
        // When the flag is set, the opaque theme background hides the web view behind the column;
        // otherwise white at 40% alpha lets it show through.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (notValidYet) HvvTheme.colors.background
                    else Color(ColorPalette.TransparentWhite.toULong()).copy(alpha = 0.4f)
                ),
            horizontalAlignment = Alignment.End,
        ) {
            // Falls back to the theme color if the hex value cannot be parsed
            val indicatorColor = try {
                // parseColor accepts forms such as #RRGGBB or #AARRGGBB, e.g. "#FF0000" gives
                // opaque red; other input throws IllegalArgumentException.
                Color(android.graphics.Color.parseColor(colorHex))
            } catch (e: Throwable) {
                // The parse is not remembered, so a bad value is logged and reported again on
                // every recomposition.
                colorHex.logcat(LogPriority.ERROR) { e.asLog() }
                CrashReporter.record(e)
                null
            } ?: HvvTheme.colors.primary
            SubscriptionIndicator(
                modifier = Modifier.padding(vertical = 18.dp),
                activeColor = indicatorColor,
                inactiveColor = Color(ColorPalette.White.toULong()),
            )
            // remember compares its key with equals, which is by reference for a ByteArray, so
            // decoding reruns only for a new array instance; derivedStateOf reads no snapshot
            // state, so it computes once per key.
            val bitmap by remember(bitmapBytes) {
                derivedStateOf { BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size) }
            }
            // The image is shown only for non-empty bytes that decode; otherwise there is no image
            // row at all.
            val decoded = bitmap
            if (bitmapBytes.isNotEmpty() && decoded != null) {
                // The row is 58.dp high and the image is scaled to fit without cropping; the roll
                // offset gets half the box width, e.g. 180.dp in a 360.dp-wide box.
                Image(
                    bitmap = decoded.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp)
                        .offsetByDeviceRoll(scope.maxWidth / 2),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                )
            }
            if (notValidYet) {
                // Formats only the time of day: mask 66 leaves the date style out and takes the
                // current locale.
                val validFromText = validFrom?.let {
                    DateTimeFormatting.formatLocalizedDateTimeWithDefaults(it, context, null, FormatStyle.SHORT, false, false, false, 66)
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(48.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // BiasAlignment(0f, -0.5f) centres the text horizontally and puts it halfway
                    // between the vertical centre and the top of the padded box.
                    Text(
                        text = stringResource(R.string.aida_wallet_message_not_valid_yet, validFromText ?: ""),
                        modifier = Modifier.align(BiasAlignment(0f, -0.5f)),
                        color = HvvTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = HvvTheme.typographies.caption1,
                    )
                }
            }
        }
    }
}

/**
 * The HtmlWebViewClient is created by remember without keys, so the client from the first
 * composition is kept and a different html array passed later does not reach it.
 */
@Composable
internal fun WebView(modifier: Modifier = Modifier, html: ByteArray) {
    val client = remember { HtmlWebViewClient(html) }
    WebViewContent(
        uiState = rememberWebViewState("exampleapp://ticket/content#initialScrollOffset"),
        modifier = modifier,
        captureBackPresses = false,
        handlers = client,
    )
}
