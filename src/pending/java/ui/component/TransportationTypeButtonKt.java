/*
 * Draws a selectable button for a transportation type, together with a text label and an icon for
 * that type. excludeTransportationTypeButton animates a color and two dp values into a themed card
 * whose content gets the selection, haptic feedback, callback and type. label animates its text
 * color between two theme colors. vehicleIcon crossfades on the selection and adds a description
 * that states active or inactive. Each of the three uses change masks to decide skipping, fills in
 * defaults for omitted arguments and hands its arguments to the closing restart scope.
 */
package ui.component;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.internal.Intrinsics;
import app.compose.util.SizesKt;
import de.eos.uptrade.android.fahrinfo.hamburg.R;
import app.departure.ComposeDispatchLambda;
import functions.SingleArgLambda;
import graphics.ColorUtils2;
import app.compose.util.ModifierUtils;
import app.notification.SectionComposable;
import app.routeoptions.IconPairRouteOption;
import app.routeoptions.RouteOption;
import app.screen.lambdas.ScreenLambda;
import style.ThemeValues;
import app.route.compose.AppColors;
import app.route.compose.AppTheme;
import app.route.compose.AppTypographies;

public abstract class TransportationTypeButtonKt {
    /**
     * i holds three change bits per parameter from bit 1 up (2 same, 4 changed, 6 static), and i2
     * flags omitted arguments: bit 0 the modifier, bit 2 selected, bit 3 onToggle. The type itself
     * must be given and non-null.
     */
    public static final void excludeTransportationTypeButton(Modifier modifier, IconPairRouteOption transportationType, boolean selected, SingleArgLambda onToggle, Composer composer, int i, int i2) {
        int i3;
        int i4;
        int i7;
        long selectedColor;
        Intrinsics.checkNotNullParameter(transportationType, "transportationType");
        Composer composerStartRestartGroup = composer.startRestartGroup(1139455482);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerStartRestartGroup.changed(transportationType) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerStartRestartGroup.changed(selected) ? 256 : 128;
        }
        // onToggle is compared with changedInstance rather than changed, and i4 carries the final
        // mask from here on.
        if ((i2 & 8) != 0) {
            i3 |= 3072;
            i4 = i3;
        } else if ((i & 7168) == 0) {
            i4 = i3 | (composerStartRestartGroup.changedInstance(onToggle) ? 2048 : 1024);
        } else {
            i4 = i3;
        }
        // 5851 keeps bit 0 and the low two bits of all four slots; 1170 (2+16+128+1024) means
        // every argument is same or static, and only then may the composer skip.
        if ((i4 & 5851) != 1170 || !composerStartRestartGroup.getSkipping()) {
            if ((i2 & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((i2 & 4) != 0) {
                // An omitted selection means not selected, and an omitted callback becomes
                // BooleanIgnoreLambda.INSTANCE.
                selected = false;
            }
            if ((i2 & 8) != 0) {
                onToggle = BooleanIgnoreLambda.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1139455482, i4, -1, "de.zenbetro.info.ui.component.ExcludeTransportationTypeButton (ExcludeTransportationTypeButton.kt:59)");
            }
            // The haptic feedback is read here, outside the card, and passed into its content.
            HapticFeedback hapticFeedback = (HapticFeedback) composerStartRestartGroup.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // A selected button only gets a shadow outside of high-contrast mode
            if (selected) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1408836050, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-isHighContrastMode> (HvvTheme.kt:47)");
                }
                boolean booleanValue = ((Boolean) composerStartRestartGroup.consume(AppTheme.LocalAmoled)).booleanValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // i7 is 1 only for a selected button while AppTheme.LocalAmoled is false; it picks
                // the 6 dp target below, otherwise 0 dp, and the move between them is animated.
                i7 = !booleanValue ? 1 : 0;
            } else {
                i7 = 0;
            }
            State<Dp> stateAnimateDpAsState = AnimateAsStateKt.animateDpAsState_AjpBEmI(Dp.constructor_impl(i7 != 0 ? 6 : 0), null, null, null, composerStartRestartGroup, 0, 14);
            // This value flips sign with the theme: a selected button targets -1 dp in a light
            // theme and 1 dp in a dark one, and an unselected button gets the reverse.
            State<Dp> stateAnimateDpAsState2 = AnimateAsStateKt.animateDpAsState_AjpBEmI(Dp.constructor_impl((ThemeValues.isDarkTheme(composerStartRestartGroup) ^ selected) ? -1 : 1), null, null, null, composerStartRestartGroup, 0, 14);
            // Each branch reads the theme in its own replaceable group, so the slot table stays
            // consistent when selected flips.
            if (selected) {
                composerStartRestartGroup.startReplaceableGroup(-1005050033);
                selectedColor = ThemeValues.colors(composerStartRestartGroup).active;
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(-1005050103);
                selectedColor = ThemeValues.colors(composerStartRestartGroup).selectedColor;
                composerStartRestartGroup.endReplaceableGroup();
            }
            // The target color is animated, so toggling fades between the active color and
            // selectedColor instead of jumping.
            State<Color> stateAnimateColorAsState_euL9pac = SingleValueAnimationKt.animateColorAsState_euL9pac(selectedColor, null, null, null, composerStartRestartGroup, 0, 14);
            Shape buttonShape = ThemeValues.shapes(composerStartRestartGroup).buttonShape;
            float fUnbox_impl = stateAnimateDpAsState.getValue().unbox_impl();
            float fUnbox_impl2 = stateAnimateDpAsState2.getValue().unbox_impl();
            // The outline color is resolved from the theme's unchecked color and is not animated.
            long outlineColor = ColorUtils2.resolve(ThemeValues.colors(composerStartRestartGroup).unchecked, composerStartRestartGroup);
            long jUnbox_impl = stateAnimateColorAsState_euL9pac.getValue().unbox_impl();
            // Outer padding of 8 dp all round; the height follows a 34 sp value converted by
            // SizesKt.spToDp, so the button grows with the font scale.
            Modifier modifierHeight = SizeKt.height_3ABfNKs(PaddingKt.padding_3ABfNKs(modifier, Dp.constructor_impl(8)), SizesKt.spToDp(TextUnitKt.getSp(34), composerStartRestartGroup, 6));
            // Arguments 6 to 8 take the animated ±1 dp value, the outline color and the animated 0
            // or 6 dp value. 805306368 marks the content lambda static, and 50 flags arguments 1,
            // 4 and 5 as omitted. No bits of i4 are forwarded, so the card compares its inputs
            // itself.
            ThemedCard.Card(modifierHeight, false, jUnbox_impl, buttonShape, false, false, fUnbox_impl2, outlineColor, fUnbox_impl, ComposableLambdaKt.composableLambda(composerStartRestartGroup, 300928608, true, new ExcludeTransportationTypeButton(selected, hapticFeedback, onToggle, transportationType)), composerStartRestartGroup, 805306368, 50);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The scope receives the resolved modifier, selection and callback together with the
            // original masks.
            scopeUpdateScopeEndRestartGroup.updateScope(new ComposeDispatchLambda(modifier, transportationType, selected, onToggle, i, i2, 6));
        }
    }

    /**
     * Draws the type's title in caption typography, in a color that animates between a theme color
     * for the selected state and the inactive text color.
     */
    public static final void label(Modifier modifier, boolean selected, RouteOption transportationType, Composer composer, int i, int i2) {
        int i3;
        long selectedColor;
        Composer composerStartRestartGroup = composer.startRestartGroup(804961889);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerStartRestartGroup.changed(selected) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerStartRestartGroup.changed(transportationType) ? 256 : 128;
        }
        // 731 covers bit 0 and the low two bits of the modifier, selected and transportationType
        // slots; 146 means all three are same or static.
        if ((i3 & 731) != 146 || !composerStartRestartGroup.getSkipping()) {
            if ((i2 & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(804961889, i3, -1, "de.zenbetro.info.ui.component.Label (ExcludeTransportationTypeButton.kt:101)");
            }
            // The two color lookups sit in separately keyed replaceable groups; the selected
            // branch resolves the unchecked color with flags 0, and the other resolves
            // inactiveText.
            if (selected) {
                composerStartRestartGroup.startReplaceableGroup(-134237946);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
                }
                AppColors appColors = (AppColors) composerStartRestartGroup.consume(AppTheme.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                selectedColor = ColorUtils2.resolveWithFlags(appColors.unchecked, composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(-134237875);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
                }
                AppColors appColors2 = (AppColors) composerStartRestartGroup.consume(AppTheme.LocalColors);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                selectedColor = ColorUtils2.resolve(appColors2.inactiveText, composerStartRestartGroup);
                composerStartRestartGroup.endReplaceableGroup();
            }
            State<Color> stateAnimateColorAsState_euL9pac = SingleValueAnimationKt.animateColorAsState_euL9pac(selectedColor, null, null, null, composerStartRestartGroup, 0, 14);
            // The title is looked up from the type's string resource on every composition that
            // runs the body.
            String strStringResource = StringResources_androidKt.stringResource(transportationType.getTitleRes(), composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1634006299, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-typographies> (HvvTheme.kt:37)");
            }
            AppTypographies appTypographies = (AppTypographies) composerStartRestartGroup.consume(AppTheme.LocalTypographies);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            TextStyle caption1 = appTypographies.caption1;
            long jUnbox_impl = stateAnimateColorAsState_euL9pac.getValue().unbox_impl();
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // Text shows at most one line and cuts off the rest with an ellipsis. None of this
            // function's change bits are forwarded (the first mask is 0), so Text compares its
            // inputs itself.
            TextKt.Text__4IGK_g(strStringResource, ModifierUtils.applyIfWithDefaults(modifier, false, null, 3), jUnbox_impl, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, caption1, composerStartRestartGroup, 0, 3120, 55288);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new SectionComposable(modifier, selected, transportationType, i, i2, 2));
        }
    }

    /**
     * Crossfades the icon content when selected changes; ScreenLambda builds that content from the
     * type, a description and the modifier.
     */
    public static final void vehicleIcon(Modifier modifier, boolean selected, IconPairRouteOption transportationType, Composer composer, int i, int i2) {
        int i3;
        Composer composerStartRestartGroup = composer.startRestartGroup(1441979176);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = i | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerStartRestartGroup.changed(selected) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= composerStartRestartGroup.changed(transportationType) ? 256 : 128;
        }
        if ((i3 & 731) != 146 || !composerStartRestartGroup.getSkipping()) {
            if ((i2 & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1441979176, i3, -1, "de.zenbetro.info.ui.component.VehicleIcon (ExcludeTransportationTypeButton.kt:124)");
            }
            // The type's title is inserted into the active or inactive accessibility string, so
            // the description names both the type and its state.
            String strStringResource = StringResources_androidKt.stringResource(selected ? R.string.a11y_active_with_placeholder : R.string.a11y_inactive_with_placeholder, new Object[]{StringResources_androidKt.stringResource(transportationType.titleRes, composerStartRestartGroup, 0)}, composerStartRestartGroup, 64);
            // Shifting right by 3 moves selected's bits from 4 to 6 down to 1 to 3, the slot of
            // Crossfade's first argument; 24576 is 6 shifted into the fifth argument's slot,
            // marking the content static.
            int i4 = i3 >> 3;
            // Boolean.valueOf(selected) is the crossfade target, so each flip of selected fades
            // from the old content to the new.
            CrossfadeKt.Crossfade(Boolean.valueOf(selected), null, null, null, ComposableLambdaKt.composableLambda(composerStartRestartGroup, -325427993, true, new ScreenLambda(transportationType, strStringResource, modifier, 7)), composerStartRestartGroup, (i4 & 14) | 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The scope receives the resolved modifier, selection and type with the original
            // masks.
            scopeUpdateScopeEndRestartGroup.updateScope(new SectionComposable(modifier, selected, transportationType, i, i2, 3));
        }
    }
}
