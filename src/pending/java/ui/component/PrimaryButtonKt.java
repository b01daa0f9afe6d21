/*
 * Renders a themed primary button as a restartable composable that follows the Compose runtime's
 * change-flag protocol. It first folds changed, changed1 and defaultMask into dirty and dirty1,
 * one 3-bit slot per parameter. It then either skips the body when every input is unchanged, or
 * resolves omitted arguments from the theme and a remembered interaction source. The resolved
 * values go to a PrimaryButtonKt$PrimaryButton$1 content lambda inside a CompositionLocalProvider.
 * A PrimaryButtonKt$PrimaryButton$2 restart lambda is registered last, so the runtime can call the
 * function again.
 */
package ui.component;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.InteractiveComponentSizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;
import compose.AppColors;
import compose.AppShapes;
import compose.AppTheme;

public abstract class PrimaryButtonKt {
    /**
     * defaultMask has one bit per parameter in declaration order, from bit 0 for modifier to bit
     * 12 for onClick, and a set bit means the argument was omitted. changed holds the slots of the
     * first ten parameters and changed1 the slots of the last three.
     */
    public static final void PrimaryButton(Modifier modifier, String text, String subtitle, String testTag, float height, boolean enabled, MutableInteractionSource mutableInteractionSource, ButtonColors buttonColors, PaddingValues paddingValues, ButtonElevation buttonElevation, Shape shape, BorderStroke borderStroke, dg.a_2 onClick, Composer composer, int changed, int changed1, int defaultMask) {
        int dirty;
        int dirty1;
        Modifier resolvedModifier;
        String resolvedSubtitle;
        BorderStroke resolvedBorderStroke;
        PaddingValues resolvedPadding;
        ButtonElevation resolvedElevation;
        MutableInteractionSource resolvedInteractionSource;
        ButtonColors resolvedColors;
        Shape resolvedShape;
        if_.j_2.p(text, "text");
        if_.j_2.p(testTag, "testTag");
        if_.j_2.p(onClick, "onClick");
        // Opens the restart group that endRestartGroup closes at the end of the method; every
        // branch below reaches that call, so the groups stay balanced.
        Composer startRestartGroup = composer.startRestartGroup(-910151826);
        // Compose change flags: 3 bits per parameter, spread over two ints
        if ((defaultMask & 1) != 0) {
            // An omitted parameter gets slot value 6 (bits 1 and 2). An explicit one is compared
            // with the stored value and gets 4 if it differs or 2 if not. A slot the caller
            // already filled is left as passed.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (startRestartGroup.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(text) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= startRestartGroup.changed(subtitle) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changed(testTag) ? 2048 : 1024;
        }
        if ((defaultMask & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= startRestartGroup.changed(height) ? 16384 : 8192;
        }
        if ((defaultMask & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= startRestartGroup.changed(enabled) ? 131072 : 65536;
        }
        if ((defaultMask & 64) != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= startRestartGroup.changed(mutableInteractionSource) ? 1048576 : 524288;
        }
        // Colors and elevation never get the omitted value 6. Their slot becomes 4194304 (its low
        // bit) unless an explicitly passed value changed, in which case it becomes 8388608.
        if ((29360128 & changed) == 0) {
            dirty |= ((defaultMask & 128) == 0 && startRestartGroup.changed(buttonColors)) ? 8388608 : 4194304;
        }
        if ((defaultMask & 256) != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= startRestartGroup.changed(paddingValues) ? 67108864 : 33554432;
        }
        if ((1879048192 & changed) == 0) {
            dirty |= ((defaultMask & 512) == 0 && startRestartGroup.changed(buttonElevation)) ? 536870912 : 268435456;
        }
        // Shape is the first slot of changed1, so it uses the same masks 14, 112 and 896 that
        // modifier, text and subtitle use in changed.
        if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (((defaultMask & 1024) == 0 && startRestartGroup.changed(shape)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaultMask & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= startRestartGroup.changed(borderStroke) ? 32 : 16;
        }
        if ((defaultMask & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            // onClick is compared by instance rather than by equality.
            dirty1 |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
        }
        // The body is skipped only when the composer allows skipping and every slot reads as
        // unchanged. The mask 1533916891 keeps bit 0 plus the low and high bit of each of the ten
        // slots, and 306783378 requires only the low bits 1, 4, ..., 28. For example, a slot of 2
        // or 6 passes and a slot of 4 or 0 fails. dirty1 is checked the same way with 731 and 146
        // over its three slots.
        if (!((1533916891 & dirty) == 306783378 && (dirty1 & 731) == 146 && startRestartGroup.getSkipping())) {
            startRestartGroup.startDefaults();
            // Defaults are computed when bit 0 of changed is clear or the composer reports them
            // invalid. Otherwise the defaults group is skipped in the branch below.
            if ((changed & 1) == 0 || startRestartGroup.getDefaultsInvalid()) {
                resolvedModifier = (defaultMask & 1) != 0 ? Modifier.Companion : modifier;
                // subtitle defaults to null, height to 50 dp and enabled to true. text and testTag
                // have mask bits but no default here, so their values always come from the caller.
                resolvedSubtitle = (defaultMask & 4) != 0 ? null : subtitle;
                if ((defaultMask & 16) != 0) {
                    height = Dp.constructor_impl(50);
                }
                if ((defaultMask & 32) != 0) {
                    enabled = true;
                }
                if ((defaultMask & 64) != 0) {
                    // The interaction source lives in its own replaceable group. It is created
                    // when the remembered slot holds the empty marker, and the same instance is
                    // returned on every later pass.
                    startRestartGroup.startReplaceableGroup(578022917);
                    Object rememberedValue = startRestartGroup.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = InteractionSourceKt.MutableInteractionSource();
                        startRestartGroup.updateRememberedValue(rememberedValue);
                    }
                    resolvedInteractionSource = (MutableInteractionSource) rememberedValue;
                    startRestartGroup.endReplaceableGroup();
                } else {
                    resolvedInteractionSource = mutableInteractionSource;
                }
                if ((defaultMask & 128) != 0) {
                    // The default colors are read from AppTheme.LocalColors. The trace calls
                    // around the read run only while a trace is in progress, and each start is
                    // paired with an end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
                    }
                    AppColors colors = (AppColors) startRestartGroup.consume(AppTheme.LocalColors);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    resolvedColors = colors.primaryButtonColors;
                    // -29360129 is the complement of 29360128, so this clears the colors slot and
                    // the flags passed on below carry no state for a value read here.
                    dirty &= -29360129;
                } else {
                    resolvedColors = buttonColors;
                }
                // Default padding is 16 dp horizontal and 4 dp vertical.
                resolvedPadding = (defaultMask & 256) != 0 ? PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(16), Dp.constructor_impl(4)) : paddingValues;
                if ((defaultMask & 512) != 0) {
                    // The default elevation passes 0 dp as its first argument, and its own mask of
                    // 30 marks the other four arguments as omitted. -1879048193 then clears the
                    // elevation slot, as was done for colors.
                    resolvedElevation = ButtonDefaults.INSTANCE.elevation_R_JCAzs(Dp.constructor_impl(0), 0.0f, 0.0f, 0.0f, 0.0f, startRestartGroup, (ButtonDefaults.$stable << 15) | 6, 30);
                    dirty &= -1879048193;
                } else {
                    resolvedElevation = buttonElevation;
                }
                if ((defaultMask & 1024) != 0) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-578225504, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-shapes> (HvvTheme.kt:32)");
                    }
                    AppShapes shapes = (AppShapes) startRestartGroup.consume(AppTheme.LocalShapes);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // The default shape is the theme's pill shape. -15 clears bits 1 to 3 of
                    // dirty1, which form the shape slot.
                    resolvedShape = shapes.pill;
                    dirty1 &= -15;
                } else {
                    resolvedShape = shape;
                }
                resolvedBorderStroke = (defaultMask & 2048) != 0 ? null : borderStroke;
            } else {
                // With valid stored defaults, the defaults group is skipped, but the slots of
                // omitted colors, elevation and shape are still cleared so the flags match a
                // computing pass.
                startRestartGroup.skipToGroupEnd();
                if ((defaultMask & 128) != 0) {
                    dirty &= -29360129;
                }
                if ((defaultMask & 512) != 0) {
                    dirty &= -1879048193;
                }
                if ((defaultMask & 1024) != 0) {
                    dirty1 &= -15;
                }
                resolvedModifier = modifier;
                resolvedSubtitle = subtitle;
                resolvedColors = buttonColors;
                resolvedPadding = paddingValues;
                resolvedElevation = buttonElevation;
                resolvedShape = shape;
                resolvedBorderStroke = borderStroke;
                resolvedInteractionSource = mutableInteractionSource;
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-910151826, dirty, dirty1, "de.zenbetro.info.ui.component.PrimaryButton (PrimaryButton.kt:61)");
            }
            // The content lambda gets the resolved values plus a content color derived from
            // enabled. The flags for that call move enabled's slot (bits 16-18, shifted right by
            // 15) into the first slot and the colors slot (bits 22-24, shifted right by 18) into
            // the second. The provider sets minimum interactive size enforcement to false for
            // everything inside.
            CompositionLocalKt.CompositionLocalProvider(InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement().provides(false), ComposableLambdaKt.composableLambda(startRestartGroup, 1965995054, true, new PrimaryButtonKt$PrimaryButton$1(resolvedColors, enabled, resolvedElevation, resolvedInteractionSource, resolvedModifier, testTag, onClick, resolvedShape, resolvedBorderStroke, resolvedColors.contentColor(enabled, startRestartGroup, ((dirty >> 18) & 112) | ((dirty >> 15) & 14)), height, resolvedPadding, resolvedSubtitle, text)), startRestartGroup, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip the body does not run, and the incoming arguments become the resolved
            // values that the restart lambda below reuses.
            startRestartGroup.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedSubtitle = subtitle;
            resolvedElevation = buttonElevation;
            resolvedShape = shape;
            resolvedBorderStroke = borderStroke;
            resolvedColors = buttonColors;
            resolvedPadding = paddingValues;
            resolvedInteractionSource = mutableInteractionSource;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // When a scope is returned, the registered lambda calls PrimaryButton again with the
        // resolved values and the original changed, changed1 and defaultMask.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new PrimaryButtonKt$PrimaryButton$2(resolvedModifier, text, resolvedSubtitle, testTag, height, enabled, resolvedInteractionSource, resolvedColors, resolvedPadding, resolvedElevation, resolvedShape, resolvedBorderStroke, onClick, changed, changed1, defaultMask));
        }
    }
}
