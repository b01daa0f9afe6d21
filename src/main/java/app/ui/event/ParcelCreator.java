/*
 * Rebuilds screen singletons from a Parcel for Android's Parcelable mechanism. The variant, fixed
 * at construction, picks one of thirty screen types in both createFromParcel and newArray. Both
 * switches use the same numbering, so each creator yields elements and arrays of one type.
 * Restoring never builds new objects: after one int is read, the shared INSTANCE of the chosen
 * screen is returned, so screen identity holds across a parcel round trip.
 */
package app.ui.event;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

// Shared creator for the parcelable singletons; variant selects which one is produced.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Numbers 0 to 28 map to named screens in switch order and every other value means
     * StationScreen, so renumbering a case changes which screen a creator restores.
     */
    public final int variant;

    public ParcelCreator(int i) {
        this.variant = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read and dropped; it only advances the parcel's position, and its
                // value has no effect on the returned object.
                parcel.readInt();
                // Returning the shared INSTANCE keeps one object per screen, so identity
                // comparisons with INSTANCE still hold after restoring.
                return LineEditScreen.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LineSearchScreen.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FavoriteLinesScreen.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PlaceEditScreen.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PlaceSearchScreen.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return FavoritePlacesScreen.INSTANCE;
            case 6:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return HelpAndFeedbackScreen.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return HomeScreen.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ImprintScreen.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LanguageSettingsScreen.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return LineDetailsScreen.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Variant 11 restores the same LoginScreen INSTANCE that ActionCollector
                // dispatches for one of its keys.
                return LoginScreen.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return MainNavScreen.INSTANCE;
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Variants 13, 14, 17 and 18 restore screens that ActionCollector also dispatches,
                // so both paths share the same objects.
                return PaymentDetailsScreen.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PaymentMethodSelectionScreen.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PrivacyScreen.INSTANCE;
            case 16:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PrivacySettingsScreen.INSTANCE;
            case 17:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PurchasedTicketScreen.INSTANCE;
            case 18:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return RegistrationScreen.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Variants 19 through 23 cover the connection screens; their order here must match
                // the order in newArray.
                return ConnectionDetailScreen.INSTANCE;
            case 20:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ConnectionOptionsScreen.INSTANCE;
            case 21:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ConnectionOverviewScreen.INSTANCE;
            case 22:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ConnectionTimeChangeScreen.INSTANCE;
            case 23:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return ConnectionSearchScreen.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Variant 24 gives ViaStationSearchScreen, which sits outside the 19 to 23 block
                // in naming but is numbered straight after it.
                return ViaStationSearchScreen.INSTANCE;
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return PlaceDetailsScreen.INSTANCE;
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SetHomeScreen.INSTANCE;
            case 27:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return SetWorkScreen.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                // Variant 28 is the last explicit case; a screen added as a new case also needs a
                // matching branch in newArray, or its arrays would be StationScreen arrays.
                return SettingsScreen.INSTANCE;
            // Also catches variant 29 and any number outside 0..28. An unassigned variant
            // therefore silently yields StationScreen.
            default:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                parcel.readInt();
                return StationScreen.INSTANCE;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.variant) {
            case 0:
                // Each branch creates an array of i nulls; the singleton is not placed into it.
                return new LineEditScreen[i];
            case 1:
                return new LineSearchScreen[i];
            case 2:
                return new FavoriteLinesScreen[i];
            case 3:
                return new PlaceEditScreen[i];
            case 4:
                return new PlaceSearchScreen[i];
            case 5:
                return new FavoritePlacesScreen[i];
            case 6:
                return new HelpAndFeedbackScreen[i];
            case 7:
                return new HomeScreen[i];
            case 8:
                return new ImprintScreen[i];
            case 9:
                return new LanguageSettingsScreen[i];
            case 10:
                return new LineDetailsScreen[i];
            case 11:
                return new LoginScreen[i];
            case 12:
                return new MainNavScreen[i];
            case 13:
                return new PaymentDetailsScreen[i];
            case 14:
                return new PaymentMethodSelectionScreen[i];
            case 15:
                return new PrivacyScreen[i];
            case 16:
                return new PrivacySettingsScreen[i];
            case 17:
                return new PurchasedTicketScreen[i];
            case 18:
                return new RegistrationScreen[i];
            case 19:
                return new ConnectionDetailScreen[i];
            case 20:
                return new ConnectionOptionsScreen[i];
            case 21:
                return new ConnectionOverviewScreen[i];
            case 22:
                return new ConnectionTimeChangeScreen[i];
            case 23:
                return new ConnectionSearchScreen[i];
            case 24:
                return new ViaStationSearchScreen[i];
            case 25:
                return new PlaceDetailsScreen[i];
            case 26:
                return new SetHomeScreen[i];
            case 27:
                return new SetWorkScreen[i];
            case 28:
                return new SettingsScreen[i];
            // As in createFromParcel, variant 29 and any out-of-range number both produce
            // StationScreen arrays.
            default:
                return new StationScreen[i];
        }
    }
}
