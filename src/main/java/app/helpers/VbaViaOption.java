/*
 * A single shared LabeledOption with a fixed label. writeToParcel stores only a marker int, which
 * ParcelCreator kind 0 discards before returning this same instance, so the option's identity
 * survives parcelling.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

public final class VbaViaOption extends LabeledOption {
    public static final VbaViaOption instance;

    static {
        VbaViaOption vbaViaOption = new VbaViaOption();
        instance = vbaViaOption;
    }

    public VbaViaOption() {
        super("VBA-Via");
    }

    public static final Parcelable.Creator<VbaViaOption> CREATOR = new ParcelCreator(0);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
    }
}
