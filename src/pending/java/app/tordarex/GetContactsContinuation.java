/*
 * Keeps the state of a suspended SmexRepository.getContactsForLocality call, including a Contact,
 * and re-enters that static method with the same repository and this object when resumed.
 */
package app.tordarex;

import app.places.Contact;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetContactsContinuation extends ContinuationImpl {
    public final SmexRepository outer;
    public Contact contact;
    public Object result;
    public int label;
    public Object state;

    public GetContactsContinuation(SmexRepository preferenceEncryptor, Continuation continuation) {
        super(continuation);
        this.outer = preferenceEncryptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label; 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        // null is passed on resume, and the result goes straight to the caller.
        return SmexRepository.getContactsForLocality(this.outer, null, this);
    }
}
