/*
 * Renders the top bar of several screens from one class. The Composer overload picks a toolbar by
 * kind, wraps it in optional trace markers, and hands the stored content lambda on as the
 * toolbar's action or nested slot. The untyped two-argument invoke is the entry seen through
 * Function2. For kind 3 it runs content directly; for every other kind it unpacks a Composer and
 * an integer key and forwards them to the Composer overload. No state is kept beyond the two
 * constructor fields.
 */
package qualevex

import app.aida.ui.AidaToolbar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlin.jvm.internal.Lambda
import app.aida.detail.ScopedContentLambda
import app.route.compose.HvvColors
import theme.HvvTheme
import ui.component.Toolbar

/**
 * The ScaffoldContentLambda bag in Compose's compiled form, as the first commit held it: its
 * kinds' top bars (0-2 the AIDA screens' AidaToolbar, 4 the route detail error's close toolbar, 5
 * and 6 the app info's and privacy settings' toolbars, the rest the settings' toolbar) called
 * with an explicit Composer, and kind 3's two-string callback. The bag is built as ordinary Kotlin
 * (ScaffoldContentLambda.Content(), as Java and Kotlin source can't call Compose's compiled
 * forms); this form is called by nothing and stays unbuilt.
 */
@OptIn(InternalComposeApi::class)
class ScaffoldContentLambdaUnused(@JvmField val content: () -> Unit, @JvmField val kind: Int) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * The arity of 2 matches Lambda<Unit>(2). Arguments of the wrong type fail with a
     * ClassCastException at the casts below rather than falling through.
     */
    override fun invoke(o0: Any?, o1: Any?) {
        when (kind) {
            // Kind 3 only checks that both arguments are Strings and then runs content, so the
            // string values themselves never reach it.
            3 -> {
                o0 as String
                o1 as String
                content()
            }
            else -> invoke(o0 as Composer, (o1 as Number).toInt())
        }
    }

    /**
     * Kind 3 has no branch of its own here, so calling this overload directly with kind 3 draws
     * the settings toolbar of the else branch.
     */
    fun invoke(c: Composer, key: Int) {
        when (kind) {
            // When the key's bits masked by 0xb equal 2 and the Composer reports that it may skip,
            // the whole group is skipped and the previous toolbar stays. Every branch starts with
            // this same check.
            0 -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // Trace markers are written only while a trace is running. Each traceEventStart is
                // closed by the traceEventEnd after the toolbar, so the two checks must stay
                // paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1787675131, key, -1,
                        "de.zenbetro.info.feature.aida.screen.added.QualeVexScreen.<anonymous> (QualeVexScreen.kt:101)"
                    )
                }
                // content is AidaToolbar's second argument. Kinds 1 and 2 make the identical call
                // and differ only in their trace marker.
                AidaToolbar(false, content, c, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        887126403, key, -1,
                        "de.zenbetro.info.feature.aida.screen.error.AidaSubscriptionAlreadyExistsScreen.<anonymous> (AidaSubscriptionAlreadyExistsScreen.kt:42)"
                    )
                }
                AidaToolbar(false, content, c, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            2 -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1743855488, key, -1,
                        "de.zenbetro.info.feature.aida.screen.error.InvalidAidaSubscriptionLinkScreen.<anonymous> (InvalidAidaSubscriptionLinkScreen.kt:39)"
                    )
                }
                AidaToolbar(false, content, c, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            4 -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        513873885, key, -1,
                        "de.zenbetro.info.feature.route.screen.detail.FullscreenErrorWithCloseButton.<anonymous> (RouteDetailScreen.kt:657)"
                    )
                }
                // A second trace section brackets only the read of the theme colors and is closed
                // before Toolbar runs, so it nests inside the outer one.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -82895138, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)"
                    )
                }
                // consume reads HvvTheme.LocalColors from the enclosing composition, so the
                // toolbar color follows the surrounding theme; it is passed as Toolbar's fourth
                // argument.
                val colors: HvvColors = c.consume(HvvTheme.LocalColors)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // Here content is not passed directly: it is wrapped in ScopedContentLambda kind 1
                // and given to composableLambda with tracking on, and it fills the slot that the
                // other kinds leave null.
                Toolbar(
                    null,
                    null,
                    0L,
                    colors.toolbarColor,
                    0L,
                    0.dp,
                    0f,
                    0f,
                    0L,
                    false,
                    null,
                    composableLambda(c, 1488622717, true, ScopedContentLambda(content, 1)),
                    c,
                    805502976,
                    48,
                    1495
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            5 -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2000632119, key, -1,
                        "de.zenbetro.info.feature.settings.screen.appinfo.AppInfoScreen.<anonymous> (AppInfoScreen.kt:90)"
                    )
                }
                // The title is read through stringResource with the same Composer. content goes
                // into the slot that kind 4 leaves null.
                Toolbar(
                    null,
                    stringResource(R.string.settings_appinfo_title, c, 0),
                    0L,
                    0L,
                    0L,
                    0.dp,
                    0f,
                    0f,
                    0L,
                    false,
                    content,
                    null,
                    c,
                    0,
                    0,
                    3069
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            6 -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -582763265, key, -1,
                        "de.zenbetro.info.feature.settings.screen.settings.PrivacySettingsScreen.<anonymous> (PrivacySettingsScreen.kt:90)"
                    )
                }
                // Kind 6 and the else branch make the same call apart from the title resource and
                // the trace marker.
                Toolbar(
                    null,
                    stringResource(R.string.settings_privacy, c, 0),
                    0L,
                    0L,
                    0L,
                    0.dp,
                    0f,
                    0f,
                    0L,
                    false,
                    content,
                    null,
                    c,
                    196608,
                    0,
                    3037
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -68202826, key, -1,
                        "de.zenbetro.info.feature.settings.screen.settings.SettingsScreenContent.<anonymous> (SettingsScreen.kt:70)"
                    )
                }
                Toolbar(
                    null,
                    stringResource(R.string.settings_title, c, 0),
                    0L,
                    0L,
                    0L,
                    0.dp,
                    0f,
                    0f,
                    0L,
                    false,
                    content,
                    null,
                    c,
                    196608,
                    0,
                    3037
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
