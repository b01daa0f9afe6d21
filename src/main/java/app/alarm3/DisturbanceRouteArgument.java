/*
 * Argument that pairs a required line with a station sequence and reports the whole sequence as
 * the selected span, from index 0 to the last station. It parcels the line and then the sequence,
 * which is the order ArgumentCreator kind 2 reads them.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import de.zenbetro.info.navigation.argument.LantaTroArgument;

import kotlin.jvm.internal.Intrinsics;
import app.parcel.Line;
import app.util.StationSequence;
import kotlin.collections.CollectionsKt;

public final class DisturbanceRouteArgument extends LantaTroArgument {
   public static final Parcelable.Creator<DisturbanceRouteArgument> CREATOR = new ArgumentCreator(2);
   public final Line line;
   public final StationSequence stationSequence;

   public DisturbanceRouteArgument(Line line, StationSequence stationSequence) {
      super(ArgumentKind.ONBOARDING);
      Intrinsics.checkNotNullParameter(line, "line");
      Intrinsics.checkNotNullParameter(stationSequence, "stationSequence");
      this.line = line;
      this.stationSequence = stationSequence;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final Integer getFromStationIndex() {
      // Always starts the span at the first station.
      return 0;
   }

   @Override
   public final Line getLine() {
      return this.line;
   }

   @Override
   public final StationSequence getStationSequence() {
      return this.stationSequence;
   }

   @Override
   public final Integer getToStationIndex() {
      // Returns the last index of the stations list, so four stations give 3 and an empty list
      // gives -1.
      return CollectionsKt.getLastIndex(this.stationSequence.stations);
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // The order must match kind 2: line first, then station sequence. The span indices are
      // derived, not stored.
      out.writeParcelable(this.line, flags);
      out.writeParcelable(this.stationSequence, flags);
   }
}
