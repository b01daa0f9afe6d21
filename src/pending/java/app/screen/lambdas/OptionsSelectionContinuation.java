/*
 * Continuation that keeps the fields of a suspended showSelection call on SelectionDialogState so
 * they survive suspension.
 */
package app.screen.lambdas;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Mutex;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OptionsSelectionContinuation extends ContinuationImpl {
    public ImmutableList disabledOptions;
    public Mutex collector;
    public Object result;
    public final SelectionDialogState this$0;
    public int resumeState;
    public SelectionDialogState state;
    public ImmutableList options;

    public OptionsSelectionContinuation(SelectionDialogState selectionDialogState, Continuation continuation) {
        super(continuation);
        this.this$0 = selectionDialogState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resume result and sets the top bit of resumeState, then re-enters
        // showSelection with null arguments and this continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.showSelection(null, null, this);
    }
}
