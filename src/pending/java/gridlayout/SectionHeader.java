/*
 * Emits a Compose layout node whose children are measured by a GridMeasurePolicy built from the
 * integer i, which defaults to 2. The function follows the Compose compiler calling convention: i2
 * carries per-parameter change bits and i3 marks parameters the caller omitted. Together they
 * decide whether the body can be skipped. When it runs, it remembers the measure policy keyed on
 * i, creates or reuses the node, applies the modifier and invokes the content inside it. At the
 * end it registers a restart lambda so recomposition can call back with the same arguments.
 */
package gridlayout;

import app.navigation.ComposeHelpers;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;

import dispatch.Callback0;
import dispatch.Callback2;
import dispatch.ModifierMaterializer;

import ui.component.SwitchedComposableLambda;

public abstract class SectionHeader {
    public static final void VerticalGrid(Modifier modifier, int i, Callback2 function2, Composer composer, int i2, int i3) {
        int i4;
        int i5;
        Intrinsics.checkNotNullParameter(function2, "content");
        Composer startRestartGroup = composer.startRestartGroup(397388572);
        // Bit 1 of i3 means the modifier was omitted, so its three-bit slot (mask 14) is marked
        // static with 6 and never compared.
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else {
            i4 = i2;
            // With no change information from the caller, the composer is asked: 4 means changed,
            // 2 means unchanged.
            if ((i2 & 14) == 0) {
                i4 |= startRestartGroup.changed(modifier) ? 4 : 2;
            }
        }
        int i7 = i3 & 2;
        if (i7 != 0) {
            i4 |= 48;
            i5 = i;
        } else {
            i5 = i;
            // The slot for i is mask 112, where 32 means changed and 16 means unchanged.
            if ((i2 & 112) == 0) {
                i4 |= startRestartGroup.changed(i) ? 32 : 16;
            }
        }
        if ((i3 & 4) != 0) {
            i4 |= 384;
        } else if ((i2 & 896) == 0) {
            // The content slot is mask 896. changedInstance compares by identity, giving 256 for
            // changed and 128 for unchanged.
            i4 |= startRestartGroup.changedInstance(function2) ? 256 : 128;
        }
        Modifier modifier2 = modifier;
        // Mask 731 keeps the changed and unchanged bits of all three slots plus bit 0. The result
        // equals 146 (2|16|128) only when every parameter reported unchanged, and even then the
        // body is skipped only if the composer allows it.
        if ((i4 & 731) != 146 || !startRestartGroup.getSkipping()) {
            // Defaults are applied only on the executing path: Modifier.Companion for an omitted
            // modifier and 2 for an omitted i.
            modifier2 = (i3 & 1) != 0 ? Modifier.Companion : modifier;
            if (i7 != 0) {
                i5 = 2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(397388572, i4, -1, "de.zenbetro.info.ui.component.grid.VerticalGrid (VerticalGrid.kt:35)");
            }
            startRestartGroup.startReplaceableGroup(-110235771);
            // A changed i (slot value 32) forces a new GridMeasurePolicy. Otherwise the remembered
            // one is reused unless nothing has been stored yet.
            boolean changed = (i4 & 112) == 32;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new GridMeasurePolicy(i5);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Callback0 constructor = companion.getConstructor();
            ModifierMaterializer materializer = LayoutKt.modifierMaterializerOf(modifier2);
            // This repacks the content's change bits into bits 10-12 and ORs in 6. For example,
            // content bits 256 become 1024|6.
            int i8 = ((((i4 >> 6) & 14) | ((i4 << 3) & 112)) << 9) & 7168 | 6;
            // invalidApplier is called when the composer's applier is not an Applier.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first composition the node is created; on later passes the existing node is
            // reused.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(startRestartGroup);
            Callback2 updateNodeState = ComposeHelpers.updateNodeState(companion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is stored and applied again only when the node is new or the
            // stored hash differs.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeHelpers.rememberAndApply(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, updateNodeState);
            }
            // (i8 >> 3) & 112 evaluates to 0, because i8's change bits sit above that mask after
            // shifting.
            ComposeHelpers.invokeSkippableUpdater((i8 >> 3) & 112, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(startRestartGroup)), startRestartGroup, 2058660585);
            // Shifting i8 back by 9 hands the content its own change bits in slot position 1-3.
            function2.invoke(startRestartGroup, Integer.valueOf((i8 >> 9) & 14));
            // The end calls must mirror the earlier start calls in reverse order, or the
            // composer's group structure breaks.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved modifier and i together with the original
            // bit masks i2 and i3.
            endRestartGroup.updateScope(new SwitchedComposableLambda(modifier2, i5, function2, i2, i3, 2));
        }
    }
}
