/*
 * Continuation object for AbstractAnnouncementDao.insertTimeRanges. When resumed, it records the
 * result, sets a bit in stateBits and calls insertTimeRanges again with itself as the
 * continuation.
 */
package announcement;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object current;
    public Object result;
    public int stateBits;
    public final AbstractAnnouncementDao receiver;
    public AbstractAnnouncementDao owner;
    public Iterator iterator;
    public Object source;
    public long index;

    public SuspendContinuation(AbstractAnnouncementDao receiver, Continuation continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets only the top bit (Integer.MIN_VALUE) and leaves the lower bits of stateBits
        // unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        // Re-enters with a null list, passing this object so the callee sees the stored result and
        // state fields.
        return AbstractAnnouncementDao.insertTimeRanges(this.receiver, null, (Continuation)this);
    }
}
