/*
 * Holds the suspension state of PenaltyRepositoryImpl.replacePenalties: the repository, a route
 * option, the last result and a state word. On resumption it calls replacePenalties again with
 * itself.
 */
package app.routeoptions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteOptionsContinuation extends ContinuationImpl {

    public PenaltyRepositoryImpl routeRepository;

    public RouteOption routeOption;

    public Object result;

    public int resultState;

    public final PenaltyRepositoryImpl repository;

    public RouteOptionsContinuation(PenaltyRepositoryImpl penaltyRepositoryImpl, Continuation continuation) {
        // The caller's continuation becomes the completion that receives the final result.
        super(continuation);
        this.repository = penaltyRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit so the suspend function knows it is resuming
        this.resultState |= Integer.MIN_VALUE;
        // Whatever replacePenalties returns, a value or the suspension marker, goes back to
        // ContinuationImpl.
        return this.repository.replacePenalties(null, this);
    }
}
