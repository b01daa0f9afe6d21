package app.search;

import app.contacts.ContactsRepository;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * Suspend lambda that yields a flow of contact search results for the query.
 */
public final class SearchRepositoryCall extends SuspendLambda implements Function1 {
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
        return ((SearchRepositoryCall)this.create(((Continuation)value))).invokeSuspend(Unit.INSTANCE);
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any work is done.
        ResultKt.throwOnFailure(result);
        Object flow;
        // Contacts are searched only when includeFavorites is false. With favorites included, the
        // flow emits a single empty list.
        if(!includeFavorites) {
            // Only a settings object that is a ContactsRepository works here; any other type
            // throws a ClassCastException.
            ContactsRepository contactsRepository = (ContactsRepository) useCase.settings;
            flow = eb.r_2.q0(contactsRepository.searchContacts(query), new SmexEntryCollector(null, useCase, 0));
        }
        else {
            useCase.getClass();
            flow = eb.r_2.L(EmptyList.INSTANCE);
        }
        return flow;
    }
}
