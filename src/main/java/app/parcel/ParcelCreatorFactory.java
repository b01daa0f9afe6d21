/*
 * Turns parcel data back into analytics screen and action objects. Each creator is built with a
 * variant number, and createFromParcel and newArray both switch on it to choose the one type that
 * creator handles. The two switches cover the same variants, 13 through 30, and any other number
 * makes either method throw. Variants 19 and 20 rebuild a new object from a string, and the others
 * return a shared instance.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import app.ui.event.BackEvent;
import app.ui.event.ConnectionDetails;
import app.ui.event.ConnectionResults;
import app.ui.event.ConditionsScreen;
import app.ui.event.LantaTroOnboardingScreen;
import app.ui.event.HideSearch;
import app.ui.event.LantaTroRouteSelectionIndistinguishableScreen;
import app.ui.event.LantaTroTimeFrameSelectionScreen;
import app.ui.event.RemindersScreen;
import app.ui.event.AnnouncementScreen;
import app.ui.event.RelevantAnnouncementsScreen;
import app.ui.event.AllAnnouncementsScreen;
import app.ui.event.AppearanceSettingsScreen;
import app.ui.event.SearchAction;
import app.ui.event.LantaTroRouteSelectionScreen;
import app.ui.event.ShowSearch;
import app.ui.event.DeparturesScreen;
import app.ui.event.DisturbanceAlarmsScreen;

/**
 * Shared creator of the analytics actions that travel in a parcel; variant is the number the
 * owning class's CREATOR passes. Singletons read back the one int they wrote and return INSTANCE.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both methods, so one creator handles exactly one type.
     */
    public final int variant;

    public ParcelCreatorFactory(int variant) {
        this.variant = variant;
    }

    /**
     * Reads must mirror the object's writeToParcel in count and order. A read left out would leave
     * the parcel position short for whatever is read after this object.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 13:
                // The marker int is read and thrown away. Its value is never checked, but
                // consuming it moves the position past this object.
                parcel.readInt();
                return AnnouncementScreen.INSTANCE;
            case 14:
                parcel.readInt();
                return AllAnnouncementsScreen.INSTANCE;
            case 15:
                parcel.readInt();
                return RelevantAnnouncementsScreen.INSTANCE;
            case 16:
                parcel.readInt();
                return AppearanceSettingsScreen.INSTANCE;
            case 17:
                parcel.readInt();
                return RemindersScreen.INSTANCE;
            case 18:
                parcel.readInt();
                return ConditionsScreen.INSTANCE;
            case 19:
                // Variants 19 and 20 carry one string each and build a new object from it. If null
                // was written, readString returns null, and the constructor gets that null.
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
                return DeparturesScreen.INSTANCE;
            case 24:
                parcel.readInt();
                return BackEvent.INSTANCE;
            case 25:
                parcel.readInt();
                return LantaTroOnboardingScreen.INSTANCE;
            case 26:
                parcel.readInt();
                return LantaTroRouteSelectionScreen.INSTANCE;
            case 27:
                parcel.readInt();
                return LantaTroRouteSelectionIndistinguishableScreen.INSTANCE;
            case 28:
                parcel.readInt();
                return LantaTroTimeFrameSelectionScreen.INSTANCE;
            case 29:
                parcel.readInt();
                return DisturbanceAlarmsScreen.INSTANCE;
            case 30:
                parcel.readInt();
                return HideSearch.INSTANCE;
            default:
                // The message names the number, so a creator built with 12 fails with "No
                // parcelable action for variant 12".
                throw new IllegalStateException("No parcelable action for variant " + this.variant);
        }
    }

    /**
     * Parcel calls this when reading typed arrays. The array's element type must be the variant's
     * class so that it can be used as, for example, an AnnouncementScreen[].
     */
    @Override
    public Object[] newArray(int size) {
        switch (this.variant) {
            case 13:
                return new AnnouncementScreen[size];
            case 14:
                return new AllAnnouncementsScreen[size];
            case 15:
                return new RelevantAnnouncementsScreen[size];
            case 16:
                return new AppearanceSettingsScreen[size];
            case 17:
                return new RemindersScreen[size];
            case 18:
                return new ConditionsScreen[size];
            case 19:
                return new ConnectionDetails[size];
            case 20:
                return new ConnectionResults[size];
            case 21:
                return new SearchAction[size];
            case 22:
                return new ShowSearch[size];
            case 23:
                return new DeparturesScreen[size];
            case 24:
                return new BackEvent[size];
            case 25:
                return new LantaTroOnboardingScreen[size];
            case 26:
                return new LantaTroRouteSelectionScreen[size];
            case 27:
                return new LantaTroRouteSelectionIndistinguishableScreen[size];
            case 28:
                return new LantaTroTimeFrameSelectionScreen[size];
            case 29:
                return new DisturbanceAlarmsScreen[size];
            case 30:
                return new HideSearch[size];
            // Same range as createFromParcel: a variant that has no reader also gets no array.
            default:
                throw new IllegalStateException("No parcelable action for variant " + this.variant);
        }
    }
}
