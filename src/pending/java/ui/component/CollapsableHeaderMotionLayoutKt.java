/*
 * Drives a MotionLayout header from a MotionProgressState: it picks the start and end constraint
 * sets, passes the state's progress straight through as the animation fraction, and hands the
 * caller's content to MotionLayoutCore inside a composable lambda. The usual Compose calling
 * convention applies: changed and defaults carry per-parameter bit slots, the body is skipped when
 * every slot reports no change, and a restart scope stores the inputs so the function can
 * recompose by itself.
 */
package ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.Ref;
import androidx.constraintlayout.compose.CompositionSource;
import androidx.constraintlayout.compose.ConstraintSet;
import androidx.constraintlayout.compose.DebugFlags;
import androidx.constraintlayout.compose.InvalidationStrategy;
import androidx.constraintlayout.compose.MotionLayoutKt;
import androidx.constraintlayout.compose.Transition;
import app.aida.detail.DeferredComposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import dispatch.ModifierMaterializer;

public abstract class CollapsableHeaderMotionLayoutKt {
   /**
    * Throws if state, start, end or content is null; modifier and transition may be left out
    * through defaults bits 1 and 8.
    */
   public static final void CollapsableHeaderMotionLayout(MotionProgressState state, Modifier modifier, ConstraintSet start, ConstraintSet end, Transition transition, ModifierMaterializer content, Composer composer, int changed, int defaults) {
      Intrinsics.checkNotNullParameter(state, "<this>");
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(end, "end");
      Intrinsics.checkNotNullParameter(content, "content");
      composer = composer.startRestartGroup(-1995147109);
      // Each parameter owns a three-bit slot of dirty; 4 in a slot means changed and 2 unchanged,
      // while a left-out parameter fills its slot with 6 without asking the composer.
      int dirty;
      if ((defaults & -2147483648) != 0) {
         dirty = changed | 6;
      } else if ((changed & 14) == 0) {
         dirty = (composer.changed(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int modifierDefault = defaults & 1;
      if (modifierDefault != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      if ((defaults & 2) != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         dirty |= composer.changed(start) ? 256 : 128;
      }

      if ((defaults & 4) != 0) {
         dirty |= 3072;
      } else if ((changed & 7168) == 0) {
         dirty |= composer.changed(end) ? 2048 : 1024;
      }

      int transitionDefault = defaults & 8;
      if (transitionDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 57344) == 0) {
         dirty |= composer.changed(transition) ? 16384 : 8192;
      }

      if ((defaults & 16) != 0) {
         dirty |= 196608;
      } else if ((458752 & changed) == 0) {
         // content is checked with changedInstance, so it is compared by reference rather than by
         // equals.
         dirty |= composer.changedInstance(content) ? 131072 : 65536;
      }

      // 374491 masks the low two bits of each of the six slots plus the force bit; 74898 is
      // 2+16+128+1024+8192+65536, every slot unchanged, and only then, while the composer is
      // skipping, is the previous output reused.
      if ((374491 & dirty) == 74898 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Defaults are filled only on the composing path, so a skipped call never touches them.
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }

         if (transitionDefault != 0) {
            transition = null;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1995147109, dirty, -1, "de.zenbetro.info.ui.component.CollapsableHeaderMotionLayout (CollapsableHeaderMotionLayout.kt:22)");
         }

         // When expanded and the progress sits at either end, both sets take that end's set
         boolean expanded = state.expanded;
         ConstraintSet startSet = expanded && state.getProgress() == 1.0F ? end : start;
         ConstraintSet endSet = expanded && state.getProgress() == 0.0F ? start : end;
         float progress = state.getProgress();
         // Moves slots to where the nested call expects them: modifier's slot shifts from bits 4-6
         // to 10-12, transition's stays at 13-15, and content's moves from 16-18 to 25-27.
         int motionDirty = dirty << 6 & 7168 | dirty & 57344 | dirty << 9 & 234881024;
         composer.startReplaceableGroup(-531105279);
         // None switches off the bounds, paths and key-position overlays that are read from it
         // below.
         int debugFlags = DebugFlags.Companion.getNone_bfy_xzQ();
         InvalidationStrategy invalidationStrategy = InvalidationStrategy.Companion.getDefaultInvalidationStrategy();
         composer.startReplaceableGroup(-492369756);
         Object remembered = composer.rememberedValue();
         Composer.Companion composerCompanion = Composer.Companion;
         Object stateValue;
         // Created once on first composition and read back on later ones; the same object reaches
         // both MotionLayoutCore and the content lambda, so they share it.
         if (remembered == composerCompanion.getEmpty()) {
            stateValue = androidx.compose.runtime.changelist.a_2.d(Unit.INSTANCE, composer);
         } else {
            stateValue = remembered;
         }

         composer.endReplaceableGroup();
         MutableState contentTracker = (MutableState)stateValue;
         composer.startReplaceableGroup(-492369756);
         Object rememberedRef = composer.rememberedValue();
         // The Ref also survives recompositions and starts at Unknown; it is shared between
         // MotionLayoutCore and the content lambda in the same way as contentTracker.
         if (rememberedRef == composerCompanion.getEmpty()) {
            Ref newRef = new Ref();
            rememberedRef = newRef;
            newRef.setValue(CompositionSource.Unknown);
            composer.updateRememberedValue(rememberedRef);
         }

         composer.endReplaceableGroup();
         Ref compositionSource = (Ref)rememberedRef;
         // MotionLayoutContent captures the tracker, strategy, source, caller content and
         // motionDirty; the fixed key lets the composer match this lambda's group across
         // recompositions.
         ComposableLambda layoutContent = ComposableLambdaKt.composableLambda(composer, 284503157, true, new MotionLayoutContent(contentTracker, invalidationStrategy, compositionSource, content, motionDirty));
         // startSet and endSet go in place of the raw start and end, with progress as the
         // interpolation fraction; the flag words are built by shifting motionDirty slots to this
         // callee's parameter positions.
         MotionLayoutKt.MotionLayoutCore(startSet, endSet, transition, progress, null, 257, DebugFlags.getShowBounds_impl(debugFlags), DebugFlags.getShowPaths_impl(debugFlags), DebugFlags.getShowKeyPositions_impl(debugFlags), modifier, contentTracker, compositionSource, invalidationStrategy, layoutContent, composer, motionDirty & 14 | 24576 | motionDirty & 112 | motionDirty >> 6 & 896 | motionDirty << 3 & 7168 | motionDirty >> 3 & 458752 | motionDirty << 18 & 1879048192, Ref.$stable << 3 | 3590);
         composer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // endRestartGroup returns null when the body read no observable state, in which case no
      // restart lambda is registered.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The original changed and defaults are stored rather than dirty, so a restart recomputes
         // change bits and defaults from scratch.
         scope.updateScope(new DeferredComposable(state, modifier, start, end, transition, content, changed, defaults, 8));
      }

   }
}
