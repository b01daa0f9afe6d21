package app.filters;

import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import java.time.OffsetDateTime;
import kotlin.jvm.functions.Function1;

/**
 * Keeps the announcement entries whose validity holds at the given time, both ends included.
 * [kind] is the call site's variant; the announcement count uses 2.
 */
public final class DateFilterLambda implements Function1 {
    private final OffsetDateTime time;
    private final int kind;

    public DateFilterLambda(OffsetDateTime time, int kind) {
        this.time = time;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((AnnouncementInfo) item).getValidity().isWithinRange(time);
    }
}
