/*
 * Coroutine body that reads three animation states and hands their current float values to a
 * callback each time it runs. create copies the captured callback and states onto a new
 * continuation, and invoke chains create with invokeSuspend, so every call runs on a fresh
 * instance.
 */
package ui.component;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimationValueCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $alphaState;
    public final State $offsetState;
    public final Function3 $onValues;
    public final State $sizeState;

    public AnimationValueCollector(Function3 onValues, State alphaState, State offsetState, State sizeState, Continuation continuation) {
        super(2, continuation);
        this.$onValues = onValues;
        this.$alphaState = alphaState;
        this.$offsetState = offsetState;
        this.$sizeState = sizeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnimationValueCollector(this.$onValues, this.$alphaState, this.$offsetState, this.$sizeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AnimationValueCollector) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Alpha is unboxed straight from its state, while offset and size are read through
        // HalfExpandedSheetContent helpers. The incoming obj is ignored and nothing suspends, so
        // the body finishes in one step and returns Unit.
        this.$onValues.invoke(new Float(((Number) this.$alphaState.getValue()).floatValue()), new Float(HalfExpandedSheetContent.valueOfState(this.$offsetState)), new Float(HalfExpandedSheetContent.valueOfStateCopy(this.$sizeState)));
        return Unit.INSTANCE;
    }
}
