/*
 * Shared Parcelable.Creator for many navigation argument types, with the type chosen by an integer
 * kind fixed at construction. Each argument class passes its own number to its CREATOR, and
 * createFromParcel and newArray both switch on it, so a kind must name the same class in both
 * switches. The read order in each branch must also mirror that class's writeToParcel. Singleton
 * arguments write a single marker int, which their branch consumes before returning the shared
 * instance, and any kind other than 0 to 28 falls through to the deeplink branch.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.zenbetro.info.navigation.argument.DisturbanceStationSelectionArgument;
import de.zenbetro.info.navigation.argument.ExternalMailArgument;
import de.zenbetro.info.navigation.argument.FavoritesOverviewArgument;
import de.zenbetro.info.navigation.argument.GeneralAnnouncementsDialogArgument;
import de.zenbetro.info.navigation.argument.InfoDialogArgument;
import de.zenbetro.info.navigation.argument.LineDetailArgument;
import de.zenbetro.info.navigation.argument.LocalityAttentionDialogArgument;
import de.zenbetro.info.navigation.argument.NotificationOverviewArgument;
import de.zenbetro.info.navigation.argument.RouteDetailArgument;
import de.zenbetro.info.navigation.argument.RouteResultArgument;
import de.zenbetro.info.navigation.argument.RouteSearchArgument;
import de.zenbetro.info.navigation.argument.RouteViaSearchArgument;
import de.zenbetro.info.navigation.argument.SetFavoriteNameArgument;
import de.zenbetro.info.navigation.argument.SetFavoritePlaceArgument;
import de.zenbetro.info.navigation.argument.StationDetailArgument;
import de.zenbetro.info.navigation.argument.TicketOverviewArgument;
import de.zenbetro.info.navigation.argument.WebArgument;
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink;
import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo;

import kotlin.jvm.internal.Intrinsics;
import app.places.LocationSource;
import app.parcel.Line;
import app.ui.event.ScreenView;
import app.util.StationSequence;
import disturbance.LantaTroSubscription;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The type parameter is applied only through unchecked casts, so the switch on kind, not T,
 * decides what is built.
 */
public final class ArgumentCreator<T> implements Parcelable.Creator<T> {
   /**
    * Selects the branch in create and createArray: each of 0 to 28 maps to one class, and any
    * other value maps to the default branch.
    */
   public final int kind;

   public ArgumentCreator(int kind) {
      this.kind = kind;
   }

   @Override
   @SuppressWarnings("unchecked")
   public final T createFromParcel(Parcel parcel) {
      return (T) create(parcel);
   }

   /**
    * Reads fields in exactly the order the target type wrote them, because one read too many or
    * too few shifts every later value in the parcel. Nested parcelables are loaded with the target
    * class's class loader.
    */
   private Object create(Parcel parcel) {
      switch (this.kind) {
         case 0:
            // Every branch repeats this check, so a null parcel throws before anything is read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SubscriptionAlarmArgument((LantaTroSubscription)parcel.readParcelable(SubscriptionAlarmArgument.class.getClassLoader()));
         case 1:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DisturbanceLineArgument((Line)parcel.readParcelable(DisturbanceLineArgument.class.getClassLoader()));
         case 2:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DisturbanceRouteArgument((Line)parcel.readParcelable(DisturbanceRouteArgument.class.getClassLoader()), (StationSequence)parcel.readParcelable(DisturbanceRouteArgument.class.getClassLoader()));
         case 3:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DisturbanceStationSelectionArgument((Line)parcel.readParcelable(DisturbanceStationSelectionArgument.class.getClassLoader()), (StationSequence)parcel.readParcelable(DisturbanceStationSelectionArgument.class.getClassLoader()));
         case 4:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads three strings in constructor order, and readString gives null wherever null
            // was written.
            return new ExternalMailArgument(parcel.readString(), parcel.readString(), parcel.readString());
         case 5:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Booleans travel as ints, so any nonzero value reads as true.
            return new FavoritesOverviewArgument(parcel.readInt() != 0);
         case 6: {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The list is length-prefixed: a count, then that many parcelables. A count of 0 gives
            // an empty list, while a negative count makes the ArrayList constructor throw.
            int count = parcel.readInt();
            ArrayList list = new ArrayList(count);
            for (int index = 0; index != count; index++) {
               list.add(parcel.readParcelable(GeneralAnnouncementsDialogArgument.class.getClassLoader()));
            }

            return new GeneralAnnouncementsDialogArgument(list);
         }
         case 7:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new InfoDialogArgument(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
         case 8:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Discards the marker int written by CloseArgument.writeToParcel and returns the
            // shared instance instead of creating one.
            parcel.readInt();
            return CloseArgument.INSTANCE;
         case 9:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return BackArgument.INSTANCE;
         case 10:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return DismissArgument.INSTANCE;
         case 11:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The second argument is a nullable Integer encoded as a presence int followed by the
            // value. For example, 1 then 7 gives 7, while 0 gives null and no value is read; the
            // times are restored through readSerializable.
            return new LineDetailArgument((Service)parcel.readParcelable(LineDetailArgument.class.getClassLoader()), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, (Place)parcel.readParcelable(LineDetailArgument.class.getClassLoader()), (LocalDateTime)parcel.readSerializable(), (Place)parcel.readParcelable(LineDetailArgument.class.getClassLoader()), (LocalDateTime)parcel.readSerializable());
         case 12:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LocalityAttentionDialogArgument((LocationSource)parcel.readParcelable(LocalityAttentionDialogArgument.class.getClassLoader()), parcel.readInt() != 0);
         case 13:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The nested argument is read as a generic parcelable, so its own CREATOR picks the
            // concrete class, for example kind 9 giving BackArgument.INSTANCE.
            return new NotificationOverviewArgument((SimpleArgument)parcel.readParcelable(NotificationOverviewArgument.class.getClassLoader()));
         case 14: {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in written order: schedule info, place, a flag, a counted set, then a second
            // flag.
            ScheduleInfo info = (ScheduleInfo)parcel.readParcelable(RouteDetailArgument.class.getClassLoader());
            Place place = (Place)parcel.readParcelable(RouteDetailArgument.class.getClassLoader());
            boolean firstFlag = parcel.readInt() != 0;
            int count = parcel.readInt();
            // A LinkedHashSet keeps the written order but collapses duplicates, so the set can end
            // up with fewer elements than count.
            LinkedHashSet set = new LinkedHashSet(count);
            for (int index = 0; index != count; index++) {
               set.add(parcel.readParcelable(RouteDetailArgument.class.getClassLoader()));
            }

            boolean secondFlag = parcel.readInt() != 0;
            return new RouteDetailArgument(info, place, firstFlag, set, secondFlag);
         }
         case 15: {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            LocationSource start = (LocationSource)parcel.readParcelable(RouteResultArgument.class.getClassLoader());
            LocationSource destination = (LocationSource)parcel.readParcelable(RouteResultArgument.class.getClassLoader());
            Place place = (Place)parcel.readParcelable(RouteResultArgument.class.getClassLoader());
            boolean firstFlag = parcel.readInt() != 0;
            boolean secondFlag = parcel.readInt() != 0;
            LocalDateTime time = (LocalDateTime)parcel.readSerializable();
            boolean thirdFlag = parcel.readInt() != 0;
            LinkedHashSet set;
            // The set is nullable: a 0 presence int means null and no count follows, and otherwise
            // a count and that many elements are read.
            if (parcel.readInt() == 0) {
               set = null;
            } else {
               int count = parcel.readInt();
               set = new LinkedHashSet(count);
               for (int index = 0; index != count; index++) {
                  set.add(parcel.readParcelable(RouteResultArgument.class.getClassLoader()));
               }
            }

            return new RouteResultArgument(start, destination, place, firstFlag, secondFlag, time, thirdFlag, set);
         }
         case 16:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates constructor arguments left to right, so the nine values, including
            // the four flags, are read in the order they were written.
            return new RouteSearchArgument((LocationSource)parcel.readParcelable(RouteSearchArgument.class.getClassLoader()), (LocationSource)parcel.readParcelable(RouteSearchArgument.class.getClassLoader()), (Place)parcel.readParcelable(RouteSearchArgument.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, (LocalDateTime)parcel.readSerializable(), parcel.readInt() != 0);
         case 17:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new RouteViaSearchArgument((Place)parcel.readParcelable(RouteViaSearchArgument.class.getClassLoader()));
         case 18:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The nested title argument is restored by its own CREATOR, for example kind 20
            // yielding AddPlaceArgument.INSTANCE.
            return new SetFavoriteNameArgument((FavoriteTitleArgument)parcel.readParcelable(SetFavoriteNameArgument.class.getClassLoader()), (LocationSource)parcel.readParcelable(SetFavoriteNameArgument.class.getClassLoader()));
         case 19:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return AddPlaceFavoriteArgument.INSTANCE;
         case 20:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return AddPlaceArgument.INSTANCE;
         case 21:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return EditNameFavoriteArgument.INSTANCE;
         case 22:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Follows the same pattern with a nested SpecialFavoriteArgument, such as one read by
            // kind 24 or 25.
            return new SetFavoritePlaceArgument((SpecialFavoriteArgument)parcel.readParcelable(SetFavoritePlaceArgument.class.getClassLoader()));
         case 23:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            return AddPlaceSpecialArgument.INSTANCE;
         case 24:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new EditLocationArgument((Place)parcel.readParcelable(EditLocationArgument.class.getClassLoader()));
         case 25:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the place first and then the title resource id, matching
            // SetSpecialFavoriteArgument.writeToParcel.
            return new SetSpecialFavoriteArgument((Place)parcel.readParcelable(SetSpecialFavoriteArgument.class.getClassLoader()), parcel.readInt());
         case 26:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new StationDetailArgument((Place)parcel.readParcelable(StationDetailArgument.class.getClassLoader()), (Line)parcel.readParcelable(StationDetailArgument.class.getClassLoader()));
         case 27: {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The counted list comes first and is followed by two places.
            int count = parcel.readInt();
            ArrayList list = new ArrayList(count);
            for (int index = 0; index != count; index++) {
               list.add(parcel.readParcelable(TicketOverviewArgument.class.getClassLoader()));
            }

            Place place = (Place)parcel.readParcelable(TicketOverviewArgument.class.getClassLoader());
            Place otherPlace = (Place)parcel.readParcelable(TicketOverviewArgument.class.getClassLoader());
            return new TicketOverviewArgument(list, place, otherPlace);
         }
         case 28:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebArgument(parcel.readString(), parcel.readString(), (ScreenView)parcel.readParcelable(WebArgument.class.getClassLoader()), parcel.readInt() != 0);
         default:
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any kind not matched above, including negative values, builds the deeplink type from
            // four strings and a serialized time.
            return new AddAidaSubscriptionDeeplink(parcel.readString(), parcel.readString(), (LocalDateTime)parcel.readSerializable(), parcel.readString(), parcel.readString());
      }
   }

   @Override
   @SuppressWarnings("unchecked")
   public final T[] newArray(int size) {
      // Returns an array of the kind's class for the Parcel framework; the unchecked cast holds
      // only while kind matches T.
      return (T[]) createArray(size);
   }

   /**
    * Must repeat the same kind-to-class mapping as create, otherwise arrays and their elements
    * would have different types.
    */
   private Object[] createArray(int size) {
      switch (this.kind) {
         case 0:
            return new SubscriptionAlarmArgument[size];
         case 1:
            return new DisturbanceLineArgument[size];
         case 2:
            return new DisturbanceRouteArgument[size];
         case 3:
            return new DisturbanceStationSelectionArgument[size];
         case 4:
            return new ExternalMailArgument[size];
         case 5:
            return new FavoritesOverviewArgument[size];
         case 6:
            return new GeneralAnnouncementsDialogArgument[size];
         case 7:
            return new InfoDialogArgument[size];
         case 8:
            return new CloseArgument[size];
         case 9:
            return new BackArgument[size];
         case 10:
            return new DismissArgument[size];
         case 11:
            return new LineDetailArgument[size];
         case 12:
            return new LocalityAttentionDialogArgument[size];
         case 13:
            return new NotificationOverviewArgument[size];
         case 14:
            return new RouteDetailArgument[size];
         case 15:
            return new RouteResultArgument[size];
         case 16:
            return new RouteSearchArgument[size];
         case 17:
            return new RouteViaSearchArgument[size];
         case 18:
            return new SetFavoriteNameArgument[size];
         case 19:
            return new AddPlaceFavoriteArgument[size];
         case 20:
            return new AddPlaceArgument[size];
         case 21:
            return new EditNameFavoriteArgument[size];
         case 22:
            return new SetFavoritePlaceArgument[size];
         case 23:
            return new AddPlaceSpecialArgument[size];
         case 24:
            return new EditLocationArgument[size];
         case 25:
            return new SetSpecialFavoriteArgument[size];
         case 26:
            return new StationDetailArgument[size];
         case 27:
            return new TicketOverviewArgument[size];
         case 28:
            return new WebArgument[size];
         default:
            return new AddAidaSubscriptionDeeplink[size];
      }
   }
}
