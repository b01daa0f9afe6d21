/*
 * Converts any TemporalAccessor into an OffsetDateTime through the TemporalQuery interface, so it
 * can be handed to java.time parse and query calls; kind is fixed at construction and read on each
 * call.
 */
package app.lantatro.work;

import java.time.OffsetDateTime;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class OffsetDateTimeQuery implements TemporalQuery {

    public final int kind;

    public OffsetDateTimeQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        // Every kind resolves to the same OffsetDateTime conversion.
        switch (this.kind) {
            case 0:
                // OffsetDateTime.from throws DateTimeException when the accessor lacks an offset
                // or a complete date and time.
                return OffsetDateTime.from(temporalAccessor);
            case 1:
                return OffsetDateTime.from(temporalAccessor);
            default:
                return OffsetDateTime.from(temporalAccessor);
        }
    }
}
