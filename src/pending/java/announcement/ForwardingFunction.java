/*
 * Adapts two suspending insert helpers to a Function1 whose argument is the Continuation. Kind 0
 * inserts time ranges through AbstractAnnouncementDao for an AnnouncementDao target. Any other
 * kind inserts links through CoroutineLauncher for a PenaltyDaoImpl target.
 */
package announcement;

import java.util.List;

import app.penalty.CoroutineLauncher;
import app.penalty.PenaltyDaoImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ForwardingFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final List list;

    /**
     * The list is captured here and handed unchanged to the helper on each invoke.
     */
    public ForwardingFunction(final int kind, final Object target, final List list) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    @Override
    public Object invoke(final Object o) {
        switch (this.kind) {
            case 0:
                return AbstractAnnouncementDao.insertTimeRanges((AnnouncementDao) this.target, this.list, (Continuation) o);
            // Any kind other than 0 casts target to PenaltyDaoImpl and returns the helper's result
            // as is.
            default:
                return CoroutineLauncher.insertLinks((PenaltyDaoImpl) this.target, this.list, (Continuation) o);
        }
    }
}
