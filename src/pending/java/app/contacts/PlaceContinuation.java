/*
 * Continuation for ContactsRepository.insertContact. On resume it stores the result, sets label's
 * sign bit, and calls insertContact with null for both leading arguments and itself as the
 * continuation.
 */
package app.contacts;

import continuations.ContinuationBase;

import de.zenbetro.info.repositories.database.entity.locality.Place;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;

public final class PlaceContinuation extends ContinuationBase {
    public Place L$1;
    public ContactsRepository L$0;
    public LocalDateTime L$2;
    public int I$0;
    public int label;
    public Object result;
    public final ContactsRepository this$0;

    public PlaceContinuation(ContactsRepository contactsRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on every resume; this class supplies no values of its own for
        // them.
        return this.this$0.insertContact(null, null, this);
    }
}
