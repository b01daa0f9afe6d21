/*
 * Deactivation source named "user" whose getReason returns the stored reason as is. It matches
 * PrivarelReason apart from its name, toString label and CREATOR.
 */
package disturbance;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ParcelableFactory;


/**
 * Deactivation source tagged "user"; like the privarel variant, its state is just a nullable reason
 * string.
 */
public final class UserReason extends DeactivationSource {
    public static final Parcelable.Creator<UserReason> CREATOR = new ParcelableFactory(5);
    public final String reason;

    public UserReason(String reason) {
        // equals requires a UserReason, so a UserReason and a PrivarelReason with the same reason
        // are never equal, even though their hash codes match.
        super("user");
        this.reason = reason;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, ((UserReason) obj).reason)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.reason;
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        return new StringBuilder("User(reason=").append(this.reason).append(')').toString();
    }

    public void writeToParcel(Parcel out, int n) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only reason is parcelled; the "user" name is restored by the constructor when CREATOR
        // rebuilds the object.
        out.writeString(this.reason);
    }
}
