/*
 * Holds the three values of an activity result (request code, result code and returned intent) so
 * they can be stored in a Parcel and handled later. writeToParcel and CREATOR must use the same
 * order: request code, result code, then the intent.
 */
package de.rendavia.mticket;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity result kept until the screen can handle it.
 */
public class DeferredActivityResult implements Parcelable {

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public DeferredActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in createFromParcel; swapping these two ints
        // would silently swap request code and result code after a restore.
        dest.writeInt(requestCode);
        dest.writeInt(resultCode);
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<DeferredActivityResult> CREATOR = new Parcelable.Creator<DeferredActivityResult>() {
        @Override
        public DeferredActivityResult createFromParcel(Parcel in) {
            int request = in.readInt();
            int result = in.readInt();
            // The intent is read with the Intent class loader, and a null intent written by
            // writeParcelable comes back as null.
            return new DeferredActivityResult(request, result, in.<Intent>readParcelable(Intent.class.getClassLoader()));
        }

        @Override
        public DeferredActivityResult[] newArray(int size) {
            return new DeferredActivityResult[size];
        }
    };
}
