package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui.event.BackEvent;
import app.ui.event.ConnectionDetails;
import app.ui.event.ConnectionResults;
import app.ui.event.DismissAction;
import app.ui.event.HelpEvent;
import app.ui.event.HideSearch;
import app.ui.event.LocationEvent;
import app.ui.event.MapEvent;
import app.ui.event.ParcelCancel;
import app.ui.event.ParcelDismiss;
import app.ui.event.ParcelOpen;
import app.ui.event.ParcelRetry;
import app.ui.event.ParcelSelect;
import app.ui.event.SearchAction;
import app.ui.event.SearchEvent;
import app.ui.event.ShowSearch;
import app.ui.event.ShowTimetable;
import app.ui.event.TripEvent;

/**
 * Shared creator of the analytics actions that travel in a parcel; variant is the number the
 * owning class's CREATOR passes. Singletons read back the one int they wrote and return INSTANCE.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int variant;

    public ParcelCreatorFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 13:
                parcel.readInt();
                return ParcelDismiss.INSTANCE;
            case 14:
                parcel.readInt();
                return ParcelRetry.INSTANCE;
            case 15:
                parcel.readInt();
                return ParcelOpen.INSTANCE;
            case 16:
                parcel.readInt();
                return ParcelSelect.INSTANCE;
            case 17:
                parcel.readInt();
                return ParcelCancel.INSTANCE;
            case 18:
                parcel.readInt();
                return DismissAction.INSTANCE;
            case 19:
                return new ConnectionDetails(parcel.readString());
            case 20:
                return new ConnectionResults(parcel.readString());
            case 21:
                parcel.readInt();
                return SearchAction.INSTANCE;
            case 22:
                parcel.readInt();
                return ShowSearch.INSTANCE;
            case 23:
                parcel.readInt();
                return ShowTimetable.INSTANCE;
            case 24:
                parcel.readInt();
                return BackEvent.INSTANCE;
            case 25:
                parcel.readInt();
                return HelpEvent.INSTANCE;
            case 26:
                parcel.readInt();
                return SearchEvent.INSTANCE;
            case 27:
                parcel.readInt();
                return LocationEvent.INSTANCE;
            case 28:
                parcel.readInt();
                return MapEvent.INSTANCE;
            case 29:
                parcel.readInt();
                return TripEvent.INSTANCE;
            case 30:
                parcel.readInt();
                return HideSearch.INSTANCE;
            default:
                throw new IllegalStateException("No parcelable action for variant " + this.variant);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.variant) {
            case 13:
                return new ParcelDismiss[size];
            case 14:
                return new ParcelRetry[size];
            case 15:
                return new ParcelOpen[size];
            case 16:
                return new ParcelSelect[size];
            case 17:
                return new ParcelCancel[size];
            case 18:
                return new DismissAction[size];
            case 19:
                return new ConnectionDetails[size];
            case 20:
                return new ConnectionResults[size];
            case 21:
                return new SearchAction[size];
            case 22:
                return new ShowSearch[size];
            case 23:
                return new ShowTimetable[size];
            case 24:
                return new BackEvent[size];
            case 25:
                return new HelpEvent[size];
            case 26:
                return new SearchEvent[size];
            case 27:
                return new LocationEvent[size];
            case 28:
                return new MapEvent[size];
            case 29:
                return new TripEvent[size];
            case 30:
                return new HideSearch[size];
            default:
                throw new IllegalStateException("No parcelable action for variant " + this.variant);
        }
    }
}
