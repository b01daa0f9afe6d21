/*
 * Carries the suspended state of DialogTransitionKt.completeTransition, holding a navigator and a
 * back stack entry across a suspension and re-entering that method on resume.
 */
package app.map.dialog;

import androidx.navigation.NavBackStackEntry;



import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DialogNavigateContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public ModalDialogNavigator navigator;
    public NavBackStackEntry backStackEntry;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resume.
        this.label |= Integer.MIN_VALUE;
        return DialogTransitionKt.completeTransition(null, null, null, null, this);
    }

    protected DialogNavigateContinuation() {
        // No completion continuation is given to the base class.
        super(null);
    }
}
