/*
 * A one-argument suspend lambda that, when run, returns the contact search flow for a query from
 * the use case's settings object. When favorites are included, it returns a flow holding one empty
 * list instead. The body hands back the flow without suspending or collecting it, and invoke runs
 * a fresh copy made by create.
 */
package app.search;

import app.contacts.ContactsRepository;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class SearchRepositoryCall extends SuspendLambda implements Function1<Object, Object> {
    public final SearchUseCase useCase;
    public final boolean includeFavorites;
    public final String query;

    public SearchRepositoryCall(SearchUseCase useCase, String query, boolean includeFavorites, Continuation continuation) {
        super(1, continuation);
        this.useCase = useCase;
        this.query = query;
        this.includeFavorites = includeFavorites;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new SearchRepositoryCall(useCase, query, includeFavorites, continuation);
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Each call builds a new instance, so separate starts do not share state.
        return ((SearchRepositoryCall)this.create(((Continuation)value))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object flow;
        // Contacts are searched only when includeFavorites is false; with true, the flow emits a
        // single empty list and completes.
        if(!includeFavorites) {
            // getSettings() is cast to ContactsRepository; any other object fails here with
            // ClassCastException.
            ContactsRepository contactsRepository = (ContactsRepository) useCase.getSettings();
            // The contacts' station names are fetched for each list of matches; a newer list
            // cancels the fetch for the one before.
            Function3 names = (collector, contacts, continuation) ->
                    new SmexEntryCollector(useCase, 0).invoke((FlowCollector) collector, (List) contacts, (Continuation) continuation);
            flow = FlowKt.transformLatest(contactsRepository.searchContacts(query), names);
        }
        else {
            // Throws NullPointerException if useCase is null, as the other branch would when
            // calling getSettings.
            useCase.getClass();
            flow = FlowKt.flowOf(EmptyList.INSTANCE);
        }
        return flow;
    }
}
