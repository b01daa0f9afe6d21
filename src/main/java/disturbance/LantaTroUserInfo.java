/*
 * Holds an account id, an app id and a paused flag for one user as an immutable Parcelable value.
 * Both ids are null-checked at construction, equality compares all three fields, and writeToParcel
 * emits them in field order for CREATOR to read back.
 */
package disturbance;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;


import app.parcel.ParcelableFactory;


public final class LantaTroUserInfo implements Parcelable {
    public static final Parcelable.Creator<LantaTroUserInfo> CREATOR;
    public final String accountId;
    public final String appId;
    public final boolean paused;

    static {
        CREATOR = new ParcelableFactory(8);
    }

    public LantaTroUserInfo(String accountId, String appId, boolean paused) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        this.accountId = accountId;
        this.appId = appId;
        this.paused = paused;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LantaTroUserInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountId, ((LantaTroUserInfo) obj).accountId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appId, ((LantaTroUserInfo) obj).appId)) {
            return false;
        }
        if (this.paused != ((LantaTroUserInfo) obj).paused) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        final int n = this.accountId.hashCode() * 31;
        // appId is hashed null-safely. paused then adds 1 or 0 after the final multiply, so paused
        // true gives (accountHash*31 + appHash)*31 + 1.
        final int hashCode = ((n) + java.util.Objects.hashCode(this.appId)) * 31;
        final int n3 = this.paused ? 1 : 0;
        return hashCode + n3;
    }

    public String toString() {
        return new StringBuilder("LantaTroUserInfo(accountId=").append(this.accountId).append(", appId=").append(this.appId)
                .append(", paused=").append(this.paused).append(')').toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // The two id strings are written first, so a reader has to take both strings before the
        // flag.
        dest.writeString(this.accountId);
        dest.writeString(this.appId);
        // paused is written as an int, 1 for true and 0 for false, which the reader turns back
        // into a boolean.
        dest.writeInt((int)(this.paused ? 1 : 0));
    }
}
