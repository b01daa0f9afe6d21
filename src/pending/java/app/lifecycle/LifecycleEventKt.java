/*
 * Composable that wires callbacks to lifecycle events using the Compose runtime's change-tracking
 * parameters. LifecycleEvent takes six event actions and one catch-all consumer, each made
 * optional by the defaults bitmask, combines them into a remembered LifecycleEventHandler and
 * passes it to rememberLifecycleObserver. That function keeps the newest handler and the current
 * LifecycleOwner in updated states and attaches a DisposableEffect keyed on the owner. Both
 * functions skip their body when nothing changed and register a restart lambda.
 */
package app.lifecycle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleEventKt {
    /**
     * Bit i of defaults (1, 2, 4 and so on up to 64) marks parameter i as omitted; each parameter
     * also owns a three-bit field of changed and dirty, starting at bit 1, where 2 means
     * unchanged, 4 changed, and 6 is set for omitted parameters.
     */
    public static final void LifecycleEvent(Function0 onCreate, Function0 onStart, Function0 onResume, Function0 onPause, Function0 onStop, Function0 onDestroy, Function1 onAnyEvent, Composer composer, int changed, int defaults) {
        Composer startRestartGroup = composer.startRestartGroup(-2019531597);
        int createDefault = defaults & 1;
        int dirty;
        Function0 createAction;
        if (createDefault != 0) {
            // An omitted parameter gets 6 and needs no comparison; a field of 0 means the caller
            // gave no information, so the composer compares the instance with the previous one,
            // giving 4 if it differs or 2 if it is the same.
            dirty = changed | 6;
            createAction = onCreate;
        } else if ((changed & 14) == 0) {
            createAction = onCreate;
            dirty = (startRestartGroup.changedInstance(onCreate) ? 4 : 2) | changed;
        } else {
            createAction = onCreate;
            dirty = changed;
        }
        int startDefault = defaults & 2;
        Function0 startAction;
        if (startDefault != 0) {
            // Each later parameter follows the same scheme, with values shifted three bits per
            // field: 48 = 6 << 3, and 32 and 16 are the changed and unchanged marks.
            dirty |= 48;
            startAction = onStart;
        } else if ((changed & 112) == 0) {
            startAction = onStart;
            dirty |= startRestartGroup.changedInstance(onStart) ? 32 : 16;
        } else {
            startAction = onStart;
        }
        int resumeDefault = defaults & 4;
        Function0 resumeAction;
        if (resumeDefault != 0) {
            dirty |= 384;
            resumeAction = onResume;
        } else if ((changed & 896) == 0) {
            resumeAction = onResume;
            dirty |= startRestartGroup.changedInstance(onResume) ? 256 : 128;
        } else {
            resumeAction = onResume;
        }
        int pauseDefault = defaults & 8;
        Function0 pauseAction;
        if (pauseDefault != 0) {
            dirty |= 3072;
            pauseAction = onPause;
        } else if ((changed & 7168) == 0) {
            pauseAction = onPause;
            dirty |= startRestartGroup.changedInstance(onPause) ? 2048 : 1024;
        } else {
            pauseAction = onPause;
        }
        int stopDefault = defaults & 16;
        Function0 stopAction;
        if (stopDefault != 0) {
            dirty |= 24576;
            stopAction = onStop;
        } else {
            stopAction = onStop;
            if ((changed & 57344) == 0) {
                dirty |= startRestartGroup.changedInstance(onStop) ? 16384 : 8192;
            }
        }
        int destroyDefault = defaults & 32;
        Function0 destroyAction;
        if (destroyDefault != 0) {
            dirty |= 196608;
            destroyAction = onDestroy;
        } else {
            destroyAction = onDestroy;
            if ((changed & 458752) == 0) {
                dirty |= startRestartGroup.changedInstance(onDestroy) ? 131072 : 65536;
            }
        }
        int eventDefault = defaults & 64;
        Function1 eventAction;
        if (eventDefault != 0) {
            dirty |= 1572864;
            eventAction = onAnyEvent;
        } else {
            eventAction = onAnyEvent;
            if ((changed & 3670016) == 0) {
                dirty |= startRestartGroup.changedInstance(onAnyEvent) ? 1048576 : 524288;
            }
        }
        // 599186 is the sum of the unchanged mark in all seven fields (2 + 16 + 128 + 1024 + 8192
        // + 65536 + 524288), and the mask also covers bit 0, so the body is skipped only when
        // every parameter is unchanged, no forced run is requested and the composer allows
        // skipping.
        if ((dirty & 2995931) == 599186 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are swapped in only on a run that is not skipped, so the no-op actions
            // replace omitted parameters just before use.
            if (createDefault != 0) {
                createAction = NoOpActionOne.INSTANCE;
            }
            if (startDefault != 0) {
                startAction = NoOpActionTwo.INSTANCE;
            }
            if (resumeDefault != 0) {
                resumeAction = NoOpActionThree.INSTANCE;
            }
            if (pauseDefault != 0) {
                pauseAction = NoOpActionFour.INSTANCE;
            }
            if (stopDefault != 0) {
                stopAction = NoOpActionFive.INSTANCE;
            }
            if (destroyDefault != 0) {
                destroyAction = NoOpActionSix.INSTANCE;
            }
            if (eventDefault != 0) {
                eventAction = NoOpEventConsumer.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2019531597, dirty, -1, "de.zenbetro.info.common.compose.lifecycle.LifecycleEvent (LifecycleEvent.kt:42)");
            }
            startRestartGroup.startReplaceableGroup(-135832116);
            // The handler is rebuilt when any field holds its changed mark (4, 32, 256, 2048,
            // 16384, 131072, 1048576) or when nothing is remembered yet; unchanged or static
            // parameters keep the old handler.
            boolean invalid = (dirty & 14) == 4 | (dirty & 112) == 32 | (dirty & 896) == 256
                    | (dirty & 7168) == 2048 | (dirty & 57344) == 16384
                    | (dirty & 458752) == 131072 | (dirty & 3670016) == 1048576;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LifecycleEventHandler(createAction, startAction, resumeAction, pauseAction, stopAction, destroyAction, eventAction);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function2 lifecycleEventHandler = (Function2) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            // Passing 0 as changed makes rememberLifecycleObserver compare the handler itself.
            rememberLifecycleObserver(lifecycleEventHandler, startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda gets the caller's changed and defaults, so a recomposition
            // re-enters with those flags rather than the computed dirty bits.
            endRestartGroup.updateScope(new LifecycleEventHandlerContent(createAction, startAction, resumeAction, pauseAction, stopAction, destroyAction, eventAction, changed, defaults));
        }
    }

    public static final void rememberLifecycleObserver(Function2 onEvent, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onEvent, "onEvent");
        Composer startRestartGroup = composer.startRestartGroup(-1486184038);
        int dirty;
        // The single onEvent parameter uses the same field scheme and is compared by instance
        // unless the caller has already marked it.
        if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changedInstance(onEvent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 covers bit 0 plus the field's marks; a value of 2 means unchanged and not
        // forced, so the body can be skipped.
        if ((dirty & 11) == 2 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1486184038, dirty, -1, "de.zenbetro.info.common.compose.lifecycle.LifecycleEvent (LifecycleEvent.kt:12)");
            }
            // rememberUpdatedState returns a remembered State whose value is refreshed on each
            // recomposition, so the effect reads the newest callback without being recreated.
            State rememberUpdatedState = SnapshotStateKt.rememberUpdatedState(onEvent, startRestartGroup, dirty & 14);
            State rememberUpdatedState2 = SnapshotStateKt.rememberUpdatedState(startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()), startRestartGroup, 8);
            // The owner itself is the DisposableEffect key, so a different owner disposes the old
            // effect and runs a new one.
            Object value = rememberUpdatedState2.getValue();
            startRestartGroup.startReplaceableGroup(-135832839);
            // changed compares the State objects, not their values, so the effect lambda is
            // usually built once and then reused.
            boolean changedState = startRestartGroup.changed(rememberUpdatedState2) | startRestartGroup.changed(rememberUpdatedState);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changedState || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new LifecycleObserverEffect(rememberUpdatedState2, rememberUpdatedState);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 lifecycleObserverEffect = (Function1) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            EffectsKt.DisposableEffect(value, lifecycleObserverEffect, startRestartGroup, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Recomposition calls this function again with the original onEvent and changed.
            endRestartGroup.updateScope(new ContentRecompose(onEvent, changed));
        }
    }
}
