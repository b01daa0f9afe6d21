package model.timeframe;

import app.helpers.FlowUtils;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalTime;

import range.TimeFrame;

public final class Disturbance implements TimeFrame {
    public final LocalTime endTime;
    public final boolean inclusive;
    public final LocalTime startTime;

    /**
     * Only the bounds are copied from timeFrame. A bound that is not a LocalTime throws
     * ClassCastException here.
     */
    public Disturbance(TimeFrame timeFrame, boolean z) {
        Intrinsics.checkNotNullParameter(timeFrame, "timeFrame");
        this.inclusive = z;
        this.startTime = (LocalTime) timeFrame.getStart();
        this.endTime = (LocalTime) timeFrame.getEndInclusive();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Any TimeFrame with equal start and inclusive end is equal. The inclusive flag plays no
        // part.
        return (obj instanceof TimeFrame) && Intrinsics.areEqual(this.startTime, ((TimeFrame) obj).getStart()) && Intrinsics.areEqual(this.endTime, ((TimeFrame) obj).getEndInclusive());
    }

    @Override // range.TimeFrame
    public final Comparable getEndInclusive() {
        return this.endTime;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return super.hashCode();
    }

    @Override // range.TimeFrame
    public final boolean isEmpty() {
        return FlowUtils.isRangeEmpty(this);
    }

    @Override // range.TimeFrame
    public final Comparable getStart() {
        return this.startTime;
    }
}
