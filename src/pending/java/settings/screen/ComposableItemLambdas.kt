package settings.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import color.ColorUtils2
import com.google.crypto.tink.internal.w_2
import ui.component.SettingDividerKt
import app.penalty.SimpleLongClickDialogKt
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import app.snapper.j_2
import app.screen.lambdas.SelectionDialogState
import app.lantatro.LantaTroSubscriptionTimeFrame
import ui.fullscreen.FullscreenLoadingKt
import kotlin.jvm.internal.Lambda
import app.compose2.LoadingHostState
import kotlinx.datetime.LocalTime
import app.ui.snackbar.AppSnackbarHostKt
import app.route.compose.HvvColors
import theme.HvvThemeLocals
import ticket.HeadlineKt

/**
 * Lambdas of the settings, ticket, station and app screens, selected by [index].
 */
class ComposableItemLambdas(
    @JvmField val index: Int,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    /**
     * Renders the item body shared by indices 0 to 8 and 12 to 14; only the trace key and label
     * differ between them, and the body is chosen again by index below.
     */
    fun renderItem(item: LazyItemScope, composer: Composer, changed: Int) {
        // The item scope is unused, so only the "changed" bits matter: 16 means nothing changed,
        // and the group may be skipped while the composer is skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Index 14 falls to the else branch, so its trace label and the Headline body below are
        // shared by any index outside 0 to 8 and 13 that reaches here.
        val (traceKey, traceInfo) = when (index) {
            0 -> -1960383562 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$LanguageSettingsScreenKt.lambda-6.<anonymous> (LanguageSettingsScreen.kt:144)"
            1 -> 1299015594 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$PrivacySettingsScreenKt.lambda-4.<anonymous> (PrivacySettingsScreen.kt:140)"
            2 -> -775005208 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$PrivacySettingsScreenKt.lambda-5.<anonymous> (PrivacySettingsScreen.kt:151)"
            3 -> 1445941286 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$PrivacySettingsScreenKt.lambda-6.<anonymous> (PrivacySettingsScreen.kt:162)"
            4 -> -628079516 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$PrivacySettingsScreenKt.lambda-7.<anonymous> (PrivacySettingsScreen.kt:169)"
            5 -> 1843508087 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$SettingsScreenKt.lambda-3.<anonymous> (SettingsScreen.kt:99)"
            6 -> -1548538631 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$SettingsScreenKt.lambda-4.<anonymous> (SettingsScreen.kt:107)"
            7 -> -645618053 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$SettingsScreenKt.lambda-5.<anonymous> (SettingsScreen.kt:115)"
            8 -> 257302525 to "de.zenbetro.info.feature.settings.screen.settings.ComposableSingletons\$SettingsScreenKt.lambda-6.<anonymous> (SettingsScreen.kt:122)"
            12 -> 581466882 to "de.zenbetro.info.ticket.ComposableSingletons\$TicketOverviewScreenKt.lambda-4.<anonymous> (TicketOverviewScreen.kt:229)"
            13 -> -1148282069 to "de.zenbetro.info.ticket.ComposableSingletons\$TicketOverviewScreenKt.lambda-6.<anonymous> (TicketOverviewScreen.kt:232)"
            else -> -1183369440 to "de.zenbetro.info.ticket.ComposableSingletons\$TicketOverviewScreenKt.lambda-7.<anonymous> (TicketOverviewScreen.kt:297)"
        }
        // Trace start and end are checked separately but must pair up; both test the same flag so
        // a trace never starts without ending.
        if (isTraceInProgress()) {
            traceEventStart(traceKey, changed, -1, traceInfo)
        }
        // Indices 0 to 8 draw a divider, 13 a fullscreen loader, and 12 and 14 a headline; every
        // call passes default masks so all optional arguments take their defaults.
        when (index) {
            in 0..8 -> SettingDividerKt.SettingDivider(null, composer, 0, 1)
            13 -> FullscreenLoadingKt.FullscreenLoading(null, null, 0L, composer, 0, 7)
            else -> HeadlineKt.Headline(null, null, composer, 0, 3)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Dispatches on index; the three arguments mean different things per branch, so each branch
     * casts them to its own types, and a wrong type throws ClassCastException.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (index) {
            in 0..8, 12, 13, 14 -> {
                renderItem(
                    item = p1 as LazyItemScope,
                    composer = p2 as Composer,
                    changed = (p3 as Number).toInt(),
                )
                // Composable branches return Unit so the call always yields a value of the
                // declared Any? type.
                Unit
            }
            // Index 9 never checks the skip bits, so it recomposes its divider every time it is
            // invoked.
            9 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(
                        -806561634, changed, -1,
                        "de.zenbetro.info.feature.station.screen.detail.ComposableSingletons\$StationDetailBottomSheetContentKt.lambda-5.<anonymous> (StationDetailBottomSheetContent.kt:189)",
                    )
                }
                // The nested trace pair wraps only the theme colors lookup and must close before
                // the outer trace ends.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -82895138, 0, -1,
                        "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)",
                    )
                }
                val colors = composer.consume(HvvThemeLocals.LocalColors) as HvvColors
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // The divider color comes from the theme's divider entry converted within the
                // current composition.
                Divider(null, ColorUtils2.toColor(colors.divider, composer), 0.0f, 0.0f, composer, 0, 13)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
            // Index 10 builds a time frame from a name and two blobs; it is not composable and
            // takes no composer.
            10 -> {
                LantaTroSubscriptionTimeFrame(
                    p1 as String,
                    p2 as LocalTime,
                    p3 as LocalTime,
                )
            }
            // Index 11 copies the section, taking the entrance from the arrival and the exit from
            // the last stop only when those are platform type; otherwise, or when null, the field
            // becomes null.
            11 -> {
                val current = p1 as Section
                val arrival = p2 as Section?
                val lastStop = p3 as Section?
                current.copy(
                    entrance = arrival?.takeIf(Section::isPlatformType)?.entrance,
                    exit = lastStop?.takeIf(Section::isPlatformType)?.exit,
                )
            }
            // Indices 15 to 17 share one pattern: when the caller left the parameter's change bits
            // unset (0), they are filled from composer.changed, 4 for changed and 2 for unchanged.
            15 -> {
                val loadingState = p1 as LoadingHostState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(loadingState)) 4 else 2
                }
                // 18 under mask 0x5b means the parameter is unchanged and nothing else is dirty,
                // so the whole group may be skipped.
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1279561827, changed, -1,
                            "de.zenbetro.info.ui.ComposableSingletons\$AppContentKt.lambda-1.<anonymous> (AppContent.kt:312)",
                        )
                    }
                    // Only the parameter's three change bits are forwarded so the callee sees its
                    // own argument state.
                    w_2.b(loadingState, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            16 -> {
                val dialogState = p1 as SelectionDialogState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(dialogState)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -89850894, changed, -1,
                            "de.zenbetro.info.ui.ComposableSingletons\$AppContentKt.lambda-2.<anonymous> (AppContent.kt:313)",
                        )
                    }
                    SimpleLongClickDialogKt.SimpleLongClickDialog(dialogState, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            17 -> {
                val snackbarHostState = p1 as SnackbarHostState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(snackbarHostState)) 4 else 2
                }
                if ((changed and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1382374200, changed, -1,
                            "de.zenbetro.info.ui.ComposableSingletons\$AppContentKt.lambda-3.<anonymous> (AppContent.kt:314)",
                        )
                    }
                    AppSnackbarHostKt.AppSnackbarHost(snackbarHostState, composer, changed and 0xe)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Indices 18 and 19 emit no content; they only honour skipping and open and close a
            // trace.
            18 -> {
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1179080495, changed, -1,
                            "de.zenbetro.info.ui.component.ComposableSingletons\$HalfExpandedBottomSheetScaffoldKt.lambda-1.<anonymous> (HalfExpandedBottomSheetScaffold.kt:92)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            19 -> {
                val scaffoldIconRow = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            775728652, changed, -1,
                            "de.zenbetro.info.ui.component.ComposableSingletons\$ToolbarKt.lambda-4.<anonymous> (Toolbar.kt:69)",
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }
            // Index 20 casts all three arguments and returns the second as an Int; the third is
            // converted only to check its type.
            20 -> {
                // returns the target index unchanged
                val indicator = p1 as j_2
                (p2 as Number).toInt()
                (p3 as Number).toInt()
            }
            else -> {
                // Any index outside 0 to 20 returns null.
                null
            }
        }

    /**
     * Shared instances, one per index; the index passed here is what selects the branch, so
     * renaming a field does not change behaviour.
     */
    companion object {
        @JvmField val languageSettingsItem = ComposableItemLambdas(0)
        @JvmField val privacySettingsItem4 = ComposableItemLambdas(1)
        @JvmField val privacySettingsItem5 = ComposableItemLambdas(2)
        @JvmField val privacySettingsItem6 = ComposableItemLambdas(3)
        @JvmField val privacySettingsItem7 = ComposableItemLambdas(4)
        @JvmField val settingsItem3 = ComposableItemLambdas(5)
        @JvmField val settingsItem4 = ComposableItemLambdas(6)
        @JvmField val settingsItem5 = ComposableItemLambdas(7)
        @JvmField val settingsItem6 = ComposableItemLambdas(8)
        @JvmField val stationDetailDividerItem = ComposableItemLambdas(9)
        @JvmField val lantaTroSubscriptionFactory = ComposableItemLambdas(10)
        @JvmField val sectionCopier = ComposableItemLambdas(11)
        @JvmField val ticketOverviewItem4 = ComposableItemLambdas(12)
        @JvmField val ticketOverviewItem6 = ComposableItemLambdas(13)
        @JvmField val ticketOverviewItem7 = ComposableItemLambdas(14)
        @JvmField val appContentSnackbarHost1 = ComposableItemLambdas(15)
        @JvmField val appContentSnackbarHost2 = ComposableItemLambdas(16)
        @JvmField val appContentSnackbarHost3 = ComposableItemLambdas(17)
        @JvmField val halfExpandedScaffoldPadding = ComposableItemLambdas(18)
        @JvmField val toolbarRowItem = ComposableItemLambdas(19)
        @JvmField val alarmIndexReader = ComposableItemLambdas(20)
        @JvmField val noResult = ComposableItemLambdas(21)
    }
}
