/*
 * Launch state carrying a line and a launch kind, with value equality over both fields, so two
 * instances built from equal inputs compare equal and hash alike.
 */
package alarm.loading;

import app.alarm3.ArgumentKind;

import app.parcel.Line;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends LaunchState {
    public final Line line;
    public final ArgumentKind launchType;

    public SuccessState(Line line, ArgumentKind launchType) {
        this.line = line;
        this.launchType = launchType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuccessState)) {
            return false;
        }
        SuccessState other = (SuccessState) o;
        Line line = other.line;
        if (!Intrinsics.areEqual(this.line, line)) {
            return false;
        }
        // launchType is compared by reference, not with equals().
        return launchType == other.launchType;
    }

    @Override
    public final int hashCode() {
        // Hash is line.hashCode() * 31 + launchType.hashCode(); a null line or launchType throws
        // NullPointerException here.
        int result = line.hashCode() * 31;
        return launchType.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Success(line=" + line + ", launchType=" + launchType + ")";
    }
}
