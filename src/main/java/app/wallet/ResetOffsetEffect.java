/*
 * Coroutine body that resets a visible overlay once the UI state is no longer loading. create
 * rebuilds an instance with the same captured state, visibility flag and offset, ignoring the
 * scope argument, and invoke runs it at once. The body finishes without suspending.
 */
package app.wallet;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import app.ui.state.LoadingState;
import app.ui.state.UiState;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class ResetOffsetEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState $offset;
    public final MutableState $visible;
    public final UiState state;

    public ResetOffsetEffect(UiState uiState, MutableState mutableState, MutableFloatState mutableFloatState, Continuation continuation) {
        super(2, continuation);
        this.state = uiState;
        this.$visible = mutableState;
        this.$offset = mutableFloatState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResetOffsetEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.$visible;
        MutableFloatState mutableFloatState = this.$offset;
        return new ResetOffsetEffect(this.state, mutableState, mutableFloatState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // areEqual against LoadingState.INSTANCE is null-safe, so a null state counts as not
        // loading. The visibility flag must also be true.
        if (!Intrinsics.areEqual(this.state, LoadingState.INSTANCE) && ((Boolean) this.$visible.getValue()).booleanValue()) {
            MutableFloatState mutableFloatState = this.$offset;
            // Example: an offset of 2.0 with visible true and a content state becomes 3.0, and
            // visible turns false. A second run with the same values then does nothing, because
            // visible is false.
            mutableFloatState.setFloatValue(mutableFloatState.getFloatValue() + 1);
            this.$visible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
