/*
 * Coroutine body that hands an IndistinguishableResult's line to handleSelection along with the
 * view model and both callbacks, paired with a new empty StationSequence. It runs straight through
 * once started and never suspends.
 */
package app.disturbance2;

import kotlin.jvm.internal.Intrinsics;

import app.util.StationSequence;

import kotlin.collections.EmptyList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.feature.lantatro.screen.LantaTroViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class LineSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LantaTroViewModel model;
    public final Function0 onFirst;
    public final Function0 onSecond;
    /**
     * Must hold an IndistinguishableResult; invokeSuspend casts it and throws ClassCastException
     * for any other AnnouncementReason.
     */
    public final AnnouncementReason state;

    public LineSuspendLambda(AnnouncementReason announcementReason, LantaTroViewModel lantaTroViewModel, Function0 function0, Function0 function02, Continuation continuation) {
        super(2, continuation);
        this.state = announcementReason;
        this.model = lantaTroViewModel;
        this.onFirst = function0;
        this.onSecond = function02;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all captured values into a fresh instance bound to the new continuation, so each
        // start works on its own state object.
        return new LineSuspendLambda(this.state, this.model, this.onFirst, this.onSecond, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LineSuspendLambda lineSuspendLambda = (LineSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs directly and its return value is ignored; Unit is returned because the
        // body has no suspension point.
        lineSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure it is rethrown here, before any selection is
        // made.
        ResultKt.throwOnFailure(obj);
        LantaTroLineSelectionScreenKt.handleSelection(this.model, this.onFirst, this.onSecond, ((IndistinguishableResult) this.state).line, new StationSequence(EmptyList.INSTANCE));
        return Unit.INSTANCE;
    }
}
