/*
 * Coroutine body that copies whether a ModalBottomSheetState is visible into the view model's
 * isSwapping value. create builds a fresh job for each launch, and invoke creates one and runs its
 * body at once with Unit. The body never suspends, so it always finishes and returns Unit.
 */
package app.route.result;

import androidx.compose.material.ModalBottomSheetState;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import app.functions.TwoArgFunction;
import app.scope.LaunchScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import de.zenbetro.info.feature.route.screen.result.RouteResultViewModel;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class SheetVisibilitySyncJob extends SuspendLambda implements TwoArgFunction
{
    public final RouteResultViewModel this$0;
    public final ModalBottomSheetState $sheetState;

    public SheetVisibilitySyncJob(final RouteResultViewModel this$0, final ModalBottomSheetState $sheetState, final Continuation continuation) {
        // Arity 2: the launch scope and the continuation.
        super(2, continuation);
        this.this$0 = this$0;
        this.$sheetState = $sheetState;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SheetVisibilitySyncJob(this.this$0, this.$sheetState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // The scope argument is only cast; the body never reads it.
        final SheetVisibilitySyncJob job = (SheetVisibilitySyncJob)this.create((LaunchScope)o, (Continuation)o1);
        final Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, the exception is rethrown before the sheet is read.
        ResultKt.throwOnFailure(o);
        final boolean visible = this.$sheetState.isVisible();
        // Visibility is read once per run; later sheet changes need another launch.
        this.this$0.isSwapping.setValue(visible);
        return Unit.INSTANCE;
    }
}
