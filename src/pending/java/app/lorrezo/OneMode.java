package app.lorrezo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable singleton with mode value 1.
 */
public final class OneMode extends ModeParcelable {
    public static final OneMode INSTANCE = new OneMode();
    public static final Parcelable.Creator<OneMode> CREATOR = new RouteParcelCreator(17);

    public OneMode() {
        super(1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only a marker int; the creator is expected to return the singleton.
        out.writeInt(1);
    }
}
