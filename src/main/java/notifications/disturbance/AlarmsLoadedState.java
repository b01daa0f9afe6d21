/*
 * Immutable tab state for the loaded alarm list; equals, hashCode and toString depend on that list
 * alone, so two instances with equal lists are interchangeable as keys or state values.
 */
package notifications.disturbance;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlarmsLoadedState extends AlarmsContent {
    /**
     * Holds the same reference passed to the superclass, so it and the inherited alarms field
     * cannot diverge; the methods below read only this one.
     */
    public final List alarms2;

    public AlarmsLoadedState(List list) {
        super(list);
        this.alarms2 = list;
    }

    @Override // notifications.disturbance.AlarmsContent
    public final List getAlarms() {
        return this.alarms2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because of the exact-type test, an AlarmsLoadingState with an equal list is never equal
        // to this state.
        if (!(obj instanceof AlarmsLoadedState)) {
            return false;
        }
        // areEqual accepts null on either side and otherwise uses the list's own equals.
        if (!Intrinsics.areEqual(this.alarms2, ((AlarmsLoadedState) obj).alarms2)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null list hashes to zero, in line with equals, which treats two nulls as equal.
        return this.alarms2 == null ? 0 : this.alarms2.hashCode();
    }

    public final String toString() {
        return "Loaded(alarms=" + this.alarms2 + ")";
    }
}
