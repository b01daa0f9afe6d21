/*
 * Composable that shows a card summing up a list of announcements. The method first records which
 * parameters changed, then either skips or fills in defaults for omitted arguments. It then picks
 * a label: the one announcement's own reason text, or a quantity string for the count. It wraps
 * that label, the list, padding, enabled flag and action into the card's content lambda. On
 * restart it calls itself again with the values it resolved.
 */
package ui.component;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason;
import de.zenbetro.info.repositories.database.entity.announcement.AnnouncementReason.UndefinedProblem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.route.compose.HvvShapes;
import theme.HvvThemeKt;
import kotlinx.collections.immutable.ImmutableList;
import util.LocalContext;

public abstract class AnnouncementInfoKt {
    /**
     * Each parameter gets a 3-bit slot in dirty, starting at bit 1: modifier uses 14,
     * announcements 112, padding 896, shape 7168, enabled 57344 and action 458752. In a slot, 2
     * means unchanged, 4 means changed and 6 means defaulted. A bit in defaults marks each omitted
     * argument, with the same order starting at 1.
     */
    public static final void AnnouncementInfo(Modifier modifier, final ImmutableList announcements,
            PaddingValues paddingValues, Shape shape, boolean enabled, Function1 action,
            Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier currentModifier;
        PaddingValues currentPadding;
        Shape announcementDeparture;
        Function1 currentAction;
        // A null list is rejected before any composer group opens.
        Intrinsics.checkNotNull(announcements, "announcements");
        Composer startRestartGroup = composer.startRestartGroup(2025983768);
        // Collect the change flags of every parameter; defaulted ones count as static.
        int defaultModifier = defaults & 1;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(announcements) ? 32 : 16;
        }
        int defaultPadding = defaults & 4;
        if (defaultPadding != 0) {
            dirty |= 384;
            currentPadding = paddingValues;
        } else if ((changed & 896) == 0) {
            currentPadding = paddingValues;
            dirty |= startRestartGroup.changed(paddingValues) ? 256 : 128;
        } else {
            currentPadding = paddingValues;
        }
        // Unlike the other defaulted parameters, a defaulted shape is marked 1024 (unchanged)
        // rather than static, because its value comes from LocalShapes, which can differ between
        // compositions.
        if ((changed & 7168) == 0) {
            int shapeFlag;
            if ((defaults & 8) == 0) {
                announcementDeparture = shape;
                shapeFlag = startRestartGroup.changed(shape) ? 2048 : 1024;
            } else {
                announcementDeparture = shape;
                shapeFlag = 1024;
            }
            dirty |= shapeFlag;
        } else {
            announcementDeparture = shape;
        }
        int defaultEnabled = defaults & 16;
        if (defaultEnabled != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= startRestartGroup.changed(enabled) ? 16384 : 8192;
        }
        int defaultAction = defaults & 32;
        if (defaultAction != 0) {
            dirty |= 196608;
            currentAction = action;
        } else if ((458752 & changed) == 0) {
            currentAction = action;
            dirty |= startRestartGroup.changedInstance(action) ? 131072 : 65536;
        } else {
            currentAction = action;
        }
        // Per slot, the mask keeps 0b101. A slot holding 2 (unchanged) or 6 (defaulted) masks to
        // 2, so 74898 means every one of the six slots is 2 and bit 0 is clear. If the modifier
        // slot holds 4 (changed), it masks to 0 and the body runs.
        if ((374491 & dirty) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            startRestartGroup.startDefaults();
            // Bit 0 is set by the restart lambda below. On such a restart the defaults group is
            // skipped and earlier defaults are reused, unless the composer reports them invalid.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // Clears the shape slot (~7168) so no change claim for the theme-derived shape
                    // reaches ThemedCard.Card.
                    dirty &= -7169;
                }
            } else {
                if (defaultModifier != 0) {
                    currentModifier = Modifier.Companion;
                }
                if (defaultPadding != 0) {
                    // Default content padding in PaddingValues(start, top, end, bottom) order: 16,
                    // 18, 24 and 10 dp.
                    currentPadding = PaddingKt.PaddingValues_a9UjIt4(Dp.constructor_impl(16), Dp.constructor_impl(18),
                            Dp.constructor_impl(24), Dp.constructor_impl(10));
                }
                if ((defaults & 8) != 0) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-578225504, 0, -1,
                                "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
                    }
                    HvvShapes shapes = (HvvShapes) startRestartGroup.consume(HvvThemeKt.LocalShapes);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    announcementDeparture = shapes.announcementDeparture;
                    dirty &= -7169;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                if (defaultAction != 0) {
                    currentAction = DefaultAnnouncementsAction.INSTANCE;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2025983768, dirty, -1, "de.zenbetro.info.ui.component.AnnouncementInfo (AnnouncementInfo.kt:58)");
            }
            // A reason label is used only for exactly one announcement whose reason is set and is
            // not UndefinedProblem. Lists of 0, 2 or more entries, or a single entry with no
            // usable reason, fall back to the quantity string.
            final int size = announcements.size();
            String string = null;
            AnnouncementReason reason;
            if (size == 1) {
                AnnouncementInfo info = (AnnouncementInfo) CollectionsKt.firstOrNull(announcements);
                if (info != null) {
                    reason = info.getReason();
                } else {
                    reason = null;
                }
                // Undefined problems have no specific label of their own.
                if (reason instanceof UndefinedProblem) {
                    reason = null;
                }
            } else {
                reason = null;
            }
            Number labelRes;
            if (reason != null) {
                labelRes = reason.getTextResId();
            } else {
                labelRes = null;
            }
            // Each conditional composable read sits in its own replaceable group, so the
            // composer's slots stay aligned when the branch taken changes between recompositions.
            startRestartGroup.startReplaceableGroup(-1059517961);
            if (labelRes != null) {
                string = StringResources_androidKt.stringResource(labelRes.intValue(), startRestartGroup, 0);
            }
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-1059517988);
            if (string == null) {
                // The plural form is chosen by size, and size is also the format argument. Three
                // announcements use the quantity-3 form with 3 inserted.
                string = LocalContext.getContext(startRestartGroup)
                        .getResources().getQuantityString(R.plurals.announcements_amount, size, Integer.valueOf(size));
                Intrinsics.checkNotNullExpressionValue(string, "getQuantityString(...)");
            }
            startRestartGroup.endReplaceableGroup();
            // The card gets this function's modifier flags (dirty & 14) and shape flags (dirty &
            // 7168) unchanged, because the modifier and shape sit in the same slot positions of
            // the card's own parameters.
            ThemedCard.Card(currentModifier, false, 0L, announcementDeparture, false, false, 0.0f, 0L, Dp.constructor_impl(0),
                    ComposableLambdaKt.composableLambda(startRestartGroup, 678950770, true,
                            new AnnouncementInfoContent(enabled, currentPadding, currentAction, announcements, string)),
                    startRestartGroup, 905994240 | dirty & 14 | dirty & 7168, 230);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Copies the resolved values into finals so the restart lambda calls again with the
        // defaults already applied, while the original defaults bitmask is still passed through.
        final Modifier modifier3 = currentModifier;
        final PaddingValues paddingValues4 = currentPadding;
        final Shape shape2 = announcementDeparture;
        final boolean enabled4 = enabled;
        final Function1 action4 = currentAction;
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public final Unit invoke(Composer composer2, Integer ignored) {
                    AnnouncementInfoKt.AnnouncementInfo(modifier3,
                            announcements,
                            paddingValues4,
                            shape2,
                            enabled4,
                            action4,
                            composer2,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
