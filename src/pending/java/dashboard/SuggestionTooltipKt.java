/*
 * Restartable composable that draws a box. First comes a canvas background, drawn with a
 * CircleCanvasDrawer in the theme's tooltip color. On top sits at most one tooltip, chosen in
 * priority order: release notes, then permission, then favorite. changedFlags and defaultFlags
 * pass the caller's change knowledge and missing arguments. These flags are merged into dirty,
 * which decides whether the body may be skipped and which change bits are forwarded to the
 * tooltip. A restart lambda holding the same arguments is registered at the end.
 */
package dashboard;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.alarm.timeselection.TimeSelectionLambda;
import kotlin.jvm.internal.Intrinsics;
import app.functions.Lambda0;
import app.functions.Lambda1;
import app.functions.Lambda2;
import app.functions.ModifierMaterializer;
import app.navigation.ComposeHelpers;
import app.route.compose.AppColors;
import app.route.compose.AppTheme;

import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.PermissionTooltip;
import de.zenbetro.info.repositories.database.entity.tooltip.ReleaseNotesTooltip;

import ui.component.FavoriteTooltipKt;
import ui.component.PermissionTooltipKt;
import ui.component.ReleaseNotesTooltipKt;

public abstract class SuggestionTooltipKt {
    public static final void showSuggestionTooltip(Modifier modifier, FavoriteTooltip favoriteTooltip, PermissionTooltip permissionTooltip, ReleaseNotesTooltip releaseNotesTooltip, Lambda1 releaseNotesFirstAction, Lambda1 releaseNotesSecondAction, Lambda1 favoriteFirstAction, Lambda1 favoriteSecondAction, Lambda1 permissionFirstAction, Lambda1 permissionSecondAction, Composer composer, int changedFlags, int defaultFlags) {
        boolean changed;
        boolean changed2;
        boolean changed3;
        boolean changed4;
        boolean changedInstance;
        boolean changedInstance2;
        boolean changedInstance3;
        boolean changedInstance4;
        // This restart group must be closed by endRestartGroup at the end on both the run path and
        // the skip path.
        Composer startRestartGroup = composer.startRestartGroup(1827103575);
        // Each parameter owns a three-bit slot in dirty. For the modifier, the slot is masked by
        // 14: a default sets 6, a detected change sets 4 and an unchanged value sets 2. Every
        // later parameter uses the same values shifted left by three bits per position;
        // favoriteTooltip, for example, uses 48, 32 and 16 under mask 112.
        int dirty = changedFlags;
        // Bit 0 of defaultFlags means the caller omitted the modifier. If the caller's
        // changedFlags already fill the slot, that answer is trusted and the composer is not
        // asked.
        if ((defaultFlags & 1) != 0) {
            dirty |= 6;
        } else if ((changedFlags & 14) == 0) {
            changed2 = startRestartGroup.changed(modifier);
            dirty |= (changed2) != false ? 4 : 2;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 48;
        } else if ((changedFlags & 112) == 0) {
            // The tooltips are compared with changed, which tests equality.
            changed = startRestartGroup.changed(favoriteTooltip);
            dirty |= changed ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 384;
        } else if ((changedFlags & 896) == 0) {
            changed3 = startRestartGroup.changed(permissionTooltip);
            dirty |= changed3 ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            dirty |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            changed4 = startRestartGroup.changed(releaseNotesTooltip);
            dirty |= changed4 ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changedFlags) == 0) {
            // The actions are compared with changedInstance, which tests identity. A new lambda
            // object therefore counts as changed even if it behaves the same.
            changedInstance4 = startRestartGroup.changedInstance(releaseNotesFirstAction);
            dirty |= changedInstance4 ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changedFlags) == 0) {
            changedInstance3 = startRestartGroup.changedInstance(releaseNotesSecondAction);
            dirty |= changedInstance3 ? 131072 : 65536;
        }
        if ((defaultFlags & 64) != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changedFlags) == 0) {
            changedInstance2 = startRestartGroup.changedInstance(favoriteFirstAction);
            dirty |= changedInstance2 ? 1048576 : 524288;
        }
        if ((defaultFlags & 128) != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changedFlags) == 0) {
            changedInstance = startRestartGroup.changedInstance(favoriteSecondAction);
            dirty |= changedInstance ? 8388608 : 4194304;
        }
        if ((defaultFlags & 256) != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changedFlags) == 0) {
            changedInstance3 = startRestartGroup.changedInstance(permissionFirstAction);
            dirty |= changedInstance3 ? 67108864 : 33554432;
        }
        if ((defaultFlags & 512) != 0) {
            dirty |= 805306368;
        } else if ((changedFlags & 1879048192) == 0) {
            changedInstance4 = startRestartGroup.changedInstance(permissionSecondAction);
            dirty |= changedInstance4 ? 536870912 : 268435456;
        }
        // The body runs unless the masked dirty bits equal this fixed pattern and the composer
        // allows skipping. When both hold, skipToGroupEnd keeps the previous output.
        if ((dirty & 1533916891) != 306783378 || !startRestartGroup.getSkipping()) {
            // Defaults are filled in only on the run path, after change detection. A missing
            // modifier becomes the plain Modifier, missing tooltips become null and missing
            // actions become fixed singleton lambdas.
            if ((defaultFlags & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaultFlags & 2) != 0) {
                favoriteTooltip = null;
            }
            if ((defaultFlags & 4) != 0) {
                permissionTooltip = null;
            }
            if ((defaultFlags & 8) != 0) {
                releaseNotesTooltip = null;
            }
            if ((defaultFlags & 16) != 0) {
                releaseNotesFirstAction = NoopReleaseNotesTooltipB.INSTANCE;
            }
            if ((defaultFlags & 32) != 0) {
                releaseNotesSecondAction = NoopReleaseNotesTooltipD.INSTANCE;
            }
            if ((defaultFlags & 64) != 0) {
                favoriteFirstAction = FavoriteTooltipLambdaB.INSTANCE;
            }
            if ((defaultFlags & 128) != 0) {
                favoriteSecondAction = FavoriteTooltipLambdaD.INSTANCE;
            }
            if ((defaultFlags & 256) != 0) {
                permissionFirstAction = PermissionTooltipLambdaA.INSTANCE;
            }
            if ((defaultFlags & 512) != 0) {
                permissionSecondAction = PermissionTooltipLambdaB.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1827103575, dirty, -1, "de.zenbetro.info.feature.home.screen.dashboard.SuggestionTooltip (SuggestionTooltip.kt:59)");
            }
            // Inline Box layout: a top-start measure policy that does not propagate minimum
            // constraints to children.
            startRestartGroup.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, startRestartGroup, (((dirty & 14) >> 3) & 14) | (((dirty & 14) >> 3) & 112));
            startRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Lambda0 constructor = companion.getConstructor();
            ModifierMaterializer modifierMaterializerOf = LayoutKt.modifierMaterializerOf(modifier);
            int nodeFlags = (((((dirty & 14) << 3) & 112) << 9) & 7168) | 6;
            // The node must be applied by a Compose Applier; otherwise invalidApplier is called.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // A new layout node is created on the first composition. Later passes reuse the
            // existing node.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }

            Composer constructor_impl = Updater.constructor_impl(startRestartGroup);
            Lambda2 updateNodeState = ComposeHelpers.updateNodeState(companion, constructor_impl, measurePolicy, constructor_impl, currentCompositionLocalMap);
            // The composite key hash is stored again only on insertion or when it differs from the
            // remembered one, which avoids redundant writes on stable recompositions.
            if (constructor_impl.getInserting() || !Intrinsics.areEqual(constructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                ComposeHelpers.rememberAndApply(currentCompositeKeyHash, constructor_impl, currentCompositeKeyHash, updateNodeState);
            }

            // Materializes the caller's modifier onto the box node.
            ComposeHelpers.invokeSkippableUpdater((nodeFlags >> 3) & 112, modifierMaterializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(startRestartGroup)), startRestartGroup, 2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-82895138, 0, -1, "de.zenbetro.info.common.compose.theme.HvvTheme.<get-colors> (HvvTheme.kt:22)");
            }
            // The colors come from the AppTheme.LocalColors composition local.
            AppColors colors = (AppColors) startRestartGroup.consume(AppTheme.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            long color = colors.tooltipColor;
            Modifier.Companion companion2 = Modifier.Companion;
            Modifier matchParentSize = boxScope.matchParentSize(companion2);
            // The drawer is remembered and keyed on color. It is rebuilt only when the tooltip
            // color changes or when no value has been remembered yet, so stable recompositions
            // reuse the same draw lambda.
            startRestartGroup.startReplaceableGroup(869683763);
            boolean changed5 = (startRestartGroup.changed(color)) != false;
            Object rememberedValue = startRestartGroup.rememberedValue();
            changed5 = (changed5) != false || rememberedValue == Composer.Companion.getEmpty();
            if (changed5 || changed5) {
                CircleCanvasDrawer circleCanvasDrawer = new CircleCanvasDrawer(color, 2);
                startRestartGroup.updateRememberedValue(circleCanvasDrawer);
                rememberedValue = circleCanvasDrawer;
            }
            Lambda1 onDraw = (Lambda1) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            // matchParentSize sizes the canvas to the box without affecting the box's measurement,
            // so the background follows whatever tooltip is shown. Drawn first, it sits beneath
            // that tooltip.
            CanvasKt.Canvas(matchParentSize, onDraw, startRestartGroup, 0);
            // Only one tooltip is shown even if several are non-null; release notes win over
            // permission, which wins over favorite. Each branch has its own group key so that
            // switching branches does not reuse another branch's slots.
            if (releaseNotesTooltip != null) {
                startRestartGroup.startReplaceableGroup(869683901);
                // The padding is 16 Dp start, 12 Dp top, 16 Dp end and 24 Dp bottom, the same for
                // all three tooltips. The shifts move each forwarded argument's slot from its
                // place in dirty to its place in the child's parameters. For example,
                // releaseNotesFirstAction's slot under mask 57344, shifted right by 6, lands under
                // 896, which is the child's third parameter.
                ReleaseNotesTooltipKt.ReleaseNotesTooltip(PaddingKt.padding_qDBjuR0(companion2, Dp.constructor_impl(16), Dp.constructor_impl(12), Dp.constructor_impl(16), Dp.constructor_impl(24)), releaseNotesTooltip, releaseNotesFirstAction, releaseNotesSecondAction, startRestartGroup, ((dirty >> 6) & 7168) | (((dirty >> 6) & 112) | 70 | ((dirty >> 6) & 896)), 0);
                startRestartGroup.endReplaceableGroup();
            } else if (permissionTooltip != null) {
                startRestartGroup.startReplaceableGroup(869684315);
                // permissionTooltip's slot moves right by 3, from mask 896 to 112. Its two actions
                // move right by 18, from masks 234881024 and 1879048192 to 896 and 7168.
                PermissionTooltipKt.PermissionTooltip(PaddingKt.padding_qDBjuR0(companion2, Dp.constructor_impl(16), Dp.constructor_impl(12), Dp.constructor_impl(16), Dp.constructor_impl(24)), permissionTooltip, permissionFirstAction, permissionSecondAction, startRestartGroup, ((dirty >> 3) & 112) | 70 | ((dirty >> 18) & 896) | ((dirty >> 18) & 7168), 0);
                startRestartGroup.endReplaceableGroup();
            } else if (favoriteTooltip != null) {
                startRestartGroup.startReplaceableGroup(869684729);
                // favoriteTooltip already sits under mask 112, so it needs no shift. Its two
                // actions move right by 12, from masks 3670016 and 29360128 to 896 and 7168.
                FavoriteTooltipKt.FavoriteTooltip(PaddingKt.padding_qDBjuR0(companion2, Dp.constructor_impl(16), Dp.constructor_impl(12), Dp.constructor_impl(16), Dp.constructor_impl(24)), favoriteTooltip, favoriteFirstAction, favoriteSecondAction, startRestartGroup, (dirty & 112) | 70 | ((dirty >> 12) & 896) | ((dirty >> 12) & 7168), 0);
                startRestartGroup.endReplaceableGroup();
            } else {
                // An empty group is still opened when no tooltip is present, so each branch leaves
                // the slot table with a consistent shape.
                startRestartGroup.startReplaceableGroup(869685090);
                startRestartGroup.endReplaceableGroup();
            }
            // These closing calls must stay in step with the groups and the node opened above.
            // Removing or reordering one unbalances the composer.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The result is null when nothing in this scope needs restarting. Otherwise the registered
        // lambda keeps the current argument values and the original flags, so a recomposition can
        // call this function again for this scope alone.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TimeSelectionLambda(modifier, favoriteTooltip, permissionTooltip, releaseNotesTooltip, releaseNotesFirstAction, releaseNotesSecondAction, favoriteFirstAction, favoriteSecondAction, permissionFirstAction, permissionSecondAction, changedFlags, defaultFlags, 2));
        }
    }
}
