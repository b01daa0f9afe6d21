/*
 * Coroutine block that runs loadLineDetail once with five values fixed at construction. invoke
 * makes a fresh instance through create for the given continuation, then runs invokeSuspend on it.
 * invokeSuspend first rethrows any failure it is handed, then makes the call.
 */
package linedetail;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import de.zenbetro.info.feature.linedetail.LineDetailViewModel;
import de.zenbetro.info.navigation.argument.LineDetailArgument;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlin.jvm.functions.Function2;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Loads line detail using the view model, service, argument, place and time captured when this
 * block was created.
 */
public final class LineDetailEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The five fields are passed unchanged to loadLineDetail, and create copies them into each new
     * instance.
     */
    public final LineDetailArgument argument;
    public final Place place;
    public final Service service;
    public final LocalDateTime time;
    public final LineDetailViewModel viewModel;

    public LineDetailEffect(LineDetailViewModel lineDetailViewModel, Service service, LineDetailArgument lineDetailArgument, Place place, LocalDateTime localDateTime, Continuation continuation) {
        // The arity of 2 matches Function2, whose two arguments are the scope and the
        // continuation.
        super(2, continuation);
        this.viewModel = lineDetailViewModel;
        this.service = service;
        this.argument = lineDetailArgument;
        this.place = place;
        this.time = localDateTime;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance carrying the same captured values.
        return new LineDetailEffect(this.viewModel, this.service, this.argument, this.place, this.time, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((LineDetailEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj holds a failed result, its exception is rethrown here, so loadLineDetail is not
        // reached.
        ResultKt.throwOnFailure(obj);
        // This call takes no continuation, so the block never suspends and always returns Unit.
        LineDetailScreenKt.loadLineDetail(this.viewModel, this.service, this.argument, this.place, this.time);
        return Unit.INSTANCE;
    }
}
