package app.lorrezo;

import android.os.Parcel;
import android.os.Parcelable;

import app.route.mode.RouteParcelCreator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable singleton with mode value -1.
 */
public final class MinusOneMode extends ModeParcelable {
    public static final MinusOneMode INSTANCE = new MinusOneMode();
    public static final Parcelable.Creator<MinusOneMode> CREATOR = new RouteParcelCreator(16);

    public MinusOneMode() {
        super(-1);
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
