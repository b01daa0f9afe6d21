/*
 * Deactivation source whose name is always "privarel", carrying a reason string that getReason
 * returns unchanged. Instances are rebuilt from a parcel through CREATOR.
 */
package disturbance;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ParcelableFactory;


/**
 * Deactivation source tagged "privarel"; the only parcelled state is the nullable reason string, so
 * equality and hashing depend on reason alone.
 */
public final class PrivarelReason extends DeactivationSource {
    public static final Parcelable.Creator<PrivarelReason> CREATOR = new ParcelableFactory(4);
    public final String reason;

    public PrivarelReason(String reason) {
        // The fixed name goes to the base class and is not parcelled, so each rebuilt instance
        // regains it here.
        super("privarel");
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
        if (!(obj instanceof PrivarelReason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, ((PrivarelReason) obj).reason)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.reason;
        return str == null ? 0 : str.hashCode();
    }

    public String toString() {
        // The label is Privarel rather than the class name, and a null reason prints as the text
        // null.
        return new StringBuilder("Privarel(reason=").append(this.reason).append(')').toString();
    }

    public void writeToParcel(Parcel out, int n) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Only reason is written, and a null reason comes back as null through writeString.
        out.writeString(this.reason);
    }
}
