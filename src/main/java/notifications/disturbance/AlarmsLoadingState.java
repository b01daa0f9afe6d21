/*
 * Immutable tab state for the alarm list while loading; equality, hash and text come only from the
 * list it carries.
 */
package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlarmsLoadingState extends AlarmsContent {
    /**
     * Same reference the superclass received, so both fields always point at one list; getAlarms
     * and the methods below use this copy.
     */
    public final List alarms3;

    public AlarmsLoadingState(List list) {
        super(list);
        this.alarms3 = list;
    }

    @Override // notifications.disturbance.AlarmsContent
    public final List getAlarms() {
        return this.alarms3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The type test keeps a loaded state with the same list from ever matching this loading
        // state.
        if (!(obj instanceof AlarmsLoadingState)) {
            return false;
        }
        // Two null lists count as equal here; otherwise the list's equals decides.
        if (!Intrinsics.areEqual(this.alarms3, ((AlarmsLoadingState) obj).alarms3)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null list hashes to zero, in line with equals, which treats two nulls as equal.
        return this.alarms3 == null ? 0 : this.alarms3.hashCode();
    }

    public final String toString() {
        return "Loading(alarms=" + this.alarms3 + ")";
    }
}
