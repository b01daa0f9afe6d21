/*
 * Holds a begin and an end Calendar, with value equality and a half-open test for whether an
 * instant falls inside. The no-arg constructor leaves both bounds null, and this class has no
 * setters, so such an instance keeps them null. equals and hashCode handle null bounds, but
 * toString and containsTime need both bounds set.
 */
package de.rendavia.mticket.model;

import java.util.Calendar;

public class CalendarPeriod {

    private Calendar mPeriodBegin;
    private Calendar mPeriodEnd;

    public CalendarPeriod(final Calendar periodBegin, final Calendar periodEnd) {
        this.mPeriodBegin = periodBegin;
        this.mPeriodEnd = periodEnd;
    }

    public CalendarPeriod() {

    }

    public Calendar getPeriodBegin() {
        return this.mPeriodBegin;
    }

    public Calendar getPeriodEnd() {
        return this.mPeriodEnd;
    }

    @Override
    public boolean equals(final Object compareObject) {
        if (this == compareObject) {
            return true;
        }
        if (compareObject == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals a
        // CalendarPeriod.
        if (CalendarPeriod.class != compareObject.getClass()) {
            return false;
        }
        final CalendarPeriod otherCalendarPeriod = ((CalendarPeriod) compareObject);
        if (this.mPeriodBegin == null) {
            if (otherCalendarPeriod.mPeriodBegin != null) {
                return false;
            }
        } else if (!this.mPeriodBegin.equals(otherCalendarPeriod.mPeriodBegin)) {
            return false;
        }
        if (this.mPeriodEnd == null) {
            // With a null end on this side, the result is true only if the other end is also null.
            return !(otherCalendarPeriod.mPeriodEnd != null);
        } else if (!this.mPeriodEnd.equals(otherCalendarPeriod.mPeriodEnd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 1;
        // Example: with both bounds null the hash is 31 * (31 * 1 + 0) + 0 = 961.
        hashCode = 31 * hashCode + (this.mPeriodBegin == null ? 0 : this.mPeriodBegin.hashCode());
        return 31 * hashCode + (this.mPeriodEnd == null ? 0 : this.mPeriodEnd.hashCode());
    }

    @Override
    public String toString() {
        final StringBuilder returnStringBuilder = new StringBuilder();
        returnStringBuilder.append("CalendarPeriod [");
        // Dereferences both bounds, so a null begin or end throws NullPointerException here.
        returnStringBuilder.append("mPeriodBegin=").append(this.mPeriodBegin.getTime());
        returnStringBuilder.append(", ");
        returnStringBuilder.append("mPeriodEnd=").append(this.mPeriodEnd.getTime());
        returnStringBuilder.append("]");
        return returnStringBuilder.toString();
    }

    public boolean containsTime(final long time) {
        // Begin is inclusive and end is exclusive; with begin 1000 ms and end 2000 ms, times 1000
        // and 1999 match but 2000 does not.
        return (time >= this.mPeriodBegin.getTimeInMillis()) && (time < this.mPeriodEnd.getTimeInMillis());
    }

}
