package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

// Shared creator for the parcelable singletons; variant selects which one is produced.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Must equal the number passed by the owning class's CREATOR, or the wrong singleton comes
     * back.
     */
    public final int variant;

    public ParcelCreator(int i) {
        this.variant = i;
    }

    /**
     * Each branch consumes the single int written by writeToParcel and discards it. It returns the
     * shared INSTANCE, so identity comparison still holds after unparcelling.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 0:
                // Rejects a null parcel before reading.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The value is not checked; it is read only to keep the parcel position in step
                // with the writer.
                parcel.readInt();
                return ExitAction0.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction1.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction2.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ParcelableEmptyA.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ParcelableEmptyC.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction5.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction6.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction7.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ParcelReset.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ParcelSave.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ParcelClose.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ParcelShare.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ParcelConfirm.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ConfirmAction.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SaveAction.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ShareAction.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExportAction.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ShareTrip.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return OpenMap.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return CloseEvent.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RefreshEvent.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ShareEvent.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return DetailsEvent2.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ShowEvent.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return TransitEvent.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction25.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction26.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction27.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ExitAction28.INSTANCE;
            // Also catches variant 29 and any number outside 0..28. An unassigned variant
            // therefore silently yields ParcelableEmptyB.
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ParcelableEmptyB.INSTANCE;
        }
    }

    /**
     * The array type must match the same variant's createFromParcel so typed array casts succeed.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.variant) {
            case 0:
                return new ExitAction0[i];
            case 1:
                return new ExitAction1[i];
            case 2:
                return new ExitAction2[i];
            case 3:
                return new ParcelableEmptyA[i];
            case 4:
                return new ParcelableEmptyC[i];
            case 5:
                return new ExitAction5[i];
            case 6:
                return new ExitAction6[i];
            case 7:
                return new ExitAction7[i];
            case 8:
                return new ParcelReset[i];
            case 9:
                return new ParcelSave[i];
            case 10:
                return new ParcelClose[i];
            case 11:
                return new ParcelShare[i];
            case 12:
                return new ParcelConfirm[i];
            case 13:
                return new ConfirmAction[i];
            case 14:
                return new SaveAction[i];
            case 15:
                return new ShareAction[i];
            case 16:
                return new ExportAction[i];
            case 17:
                return new ShareTrip[i];
            case 18:
                return new OpenMap[i];
            case 19:
                return new CloseEvent[i];
            case 20:
                return new RefreshEvent[i];
            case 21:
                return new ShareEvent[i];
            case 22:
                return new DetailsEvent2[i];
            case 23:
                return new ShowEvent[i];
            case 24:
                return new TransitEvent[i];
            case 25:
                return new ExitAction25[i];
            case 26:
                return new ExitAction26[i];
            case 27:
                return new ExitAction27[i];
            case 28:
                return new ExitAction28[i];
            default:
                return new ParcelableEmptyB[i];
        }
    }
}
