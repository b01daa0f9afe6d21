/*
 * Composable content that shows `label` as a title through PreviewTexts.TitleText, using the
 * shared content modifier. When the changed flags masked with 0xb equal 2 and the composer is
 * skipping, it jumps to the group end. Otherwise it draws the title between traceEventStart and
 * traceEventEnd, and both calls happen only while a trace is recording.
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

class PreviewTitleLambda constructor(val label: String) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

            override fun invoke(
                composer: Composer,
                i: Int
            ) {
                // Example: i = 2 gives 2 and 11 = 2, so the title is skipped if the composer is
                // skipping; i = 1 gives 1, so it is drawn.
                if ((i and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -877720021, i, -1,
                            "de.zenbetro.info.feature.aida.screen.preview.Content.<anonymous> (PreviewAidaSubscriptionScreen.kt:197)"
                        )
                    }
                    PreviewTexts.TitleText(
                        Extensions.contentModifier(Modifier),
                        label,
                        composer,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }}
