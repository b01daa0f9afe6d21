/*
 * Coroutine continuation for ScrollHandler.performFling that keeps the handler, scroll scope,
 * target index, velocity, resume result and state label across suspensions. On resume it records
 * the result, sets the label's sign bit and calls performFling again with itself as the
 * continuation.
 */
package app.snapper;

import androidx.compose.foundation.gestures.ScrollScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class SnapFlingContinuation extends ContinuationImpl {

        public ScrollHandler handler;
        public ScrollScope scrollScope;
        public int index;
        public float velocity;
        public Object result;
        public int label;
        public final ScrollHandler owner;

        public SnapFlingContinuation(ScrollHandler scrollHandler, Continuation continuation) {
            super(continuation);
            this.owner = scrollHandler;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            return this.owner.performFling(null, 0, 0.0F,  this);
        }
    }
