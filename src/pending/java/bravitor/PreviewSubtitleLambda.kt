/*
 * Composable content that shows `text` as a subtitle through PreviewTexts.SubtitleText, using the
 * shared content modifier. It skips the group when the changed flags masked with 0xb equal 2 and
 * the composer is skipping. Otherwise it draws inside a trace section that opens only while a
 * trace is recording.
 */
package bravitor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import components.PreviewTexts
import kotlin.jvm.internal.Lambda
import util.Extensions

class PreviewSubtitleLambda constructor(
    val text: String
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // Example: i = 6 gives 6 and 11 = 2, which allows the skip; i = 0 gives 0, so the subtitle
        // is drawn.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -158093068, i, -1,
                    "de.zenbetro.info.feature.aida.screen.preview.Content.<anonymous> (PreviewAidaSubscriptionScreen.kt:185)"
                )
            }
            PreviewTexts.SubtitleText(
                Extensions.contentModifier(Modifier),
                text,
                composer,
                0,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
