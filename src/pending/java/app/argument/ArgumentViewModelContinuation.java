/*
 * Suspension state for ArgumentViewModel.loadArgument, holding the model, the last result and the
 * label the call needs when it is resumed.
 */
package app.argument;

import de.zenbetro.info.navigation.ArgumentViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArgumentViewModelContinuation extends ContinuationImpl {
    public int state;
    public ArgumentViewModel argumentViewModel;
    public final ArgumentViewModel model;
    public Object result;
    public int label;

    public ArgumentViewModelContinuation(ArgumentViewModel argumentViewModel, Continuation continuation) {
        super(continuation);
        this.model = argumentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadArgument with null for both arguments and this object as the continuation,
        // returning whatever it yields.
        return this.model.loadArgument(null, null, this);
    }
}
