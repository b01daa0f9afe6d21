package app.lorrezo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable singleton with mode value 0.
 */
public final class ZeroMode extends ModeParcelable {
    public static final ZeroMode INSTANCE = new ZeroMode();
    public static final Parcelable.Creator<ZeroMode> CREATOR = new RouteParcelCreator(15);

    public ZeroMode() {
        super(0);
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
