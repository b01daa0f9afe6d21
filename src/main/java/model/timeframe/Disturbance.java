/*
 * Holds a start and end LocalTime copied from a given closed range, plus an inclusive flag, and is
 * itself a Kotlin ClosedRange. equals accepts any ClosedRange with the same bounds. isEmpty and
 * contains use Kotlin's default range logic, so the inclusive flag affects neither.
 */
package model.timeframe;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalTime;

import kotlin.ranges.ClosedRange;

public final class Disturbance implements ClosedRange {
    public final LocalTime endTime;
    public final boolean inclusive;
    public final LocalTime startTime;

    /**
     * The bounds are cast to LocalTime, so a range of any other Comparable type throws
     * ClassCastException here.
     */
    public Disturbance(ClosedRange timeFrame, boolean z) {
        Intrinsics.checkNotNullParameter(timeFrame, "timeFrame");
        this.inclusive = z;
        this.startTime = (LocalTime) timeFrame.getStart();
        this.endTime = (LocalTime) timeFrame.getEndInclusive();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The inclusive flag takes no part in equality.
        return (obj instanceof ClosedRange) && Intrinsics.areEqual(this.startTime, ((ClosedRange) obj).getStart()) && Intrinsics.areEqual(this.endTime, ((ClosedRange) obj).getEndInclusive());
    }

    @Override // kotlin.ranges.ClosedRange
    public final Comparable getEndInclusive() {
        return this.endTime;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each bound contributes 0 when null, so a range with missing bounds still hashes.
        return (this.startTime == null ? 0 : this.startTime.hashCode()) * 31 + (this.endTime == null ? 0 : this.endTime.hashCode());
    }

    @Override // kotlin.ranges.ClosedRange
    public final boolean isEmpty() {
        return ClosedRange.DefaultImpls.isEmpty(this);
    }

    @Override // kotlin.ranges.ClosedRange
    public final boolean contains(Comparable value) {
        // The default checks start <= value <= end. For example, 08:00..09:00 contains 09:00 even
        // when inclusive is false.
        return ClosedRange.DefaultImpls.contains(this, value);
    }

    @Override // kotlin.ranges.ClosedRange
    public final Comparable getStart() {
        return this.startTime;
    }
}
