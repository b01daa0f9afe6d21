/*
 * Parcelable pair of a required time range and an optional second range, each bounded by two
 * LocalTime values. Times are written as nanoseconds of the day. A presence byte before the
 * optional range lets TimeFrameCreator read the range back in the same order, or return null when
 * the byte is 0.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

public final class TimeFrame implements Parcelable {
   public static final TimeFrameCreator CREATOR = new TimeFrameCreator();
   /**
    * Required: a null value throws in the constructor.
    */
   public final ClosedRange<LocalTime> timeFrame;
   /**
    * May be null, in which case writeToParcel writes only the presence byte 0.
    */
   public final ClosedRange<LocalTime> optionalTimeFrame;

   public TimeFrame(ClosedRange<LocalTime> timeFrameToAdd, ClosedRange<LocalTime> optionalTimeFrame) {
      Intrinsics.checkNotNullParameter(timeFrameToAdd, "timeFrameToAdd");
      this.timeFrame = timeFrameToAdd;
      this.optionalTimeFrame = optionalTimeFrame;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      ClosedRange<LocalTime> timeFrame = this.timeFrame;
      // Writes nanoseconds since midnight; for example, 08:30 becomes 30,600,000,000,000, which
      // fits in a long.
      parcel.writeLong(((LocalTime)timeFrame.getStart()).toNanoOfDay());
      parcel.writeLong(((LocalTime)timeFrame.getEndInclusive()).toNanoOfDay());
      ClosedRange<LocalTime> optionalTimeFrame = this.optionalTimeFrame;
      int hasOptional;
      if (optionalTimeFrame != null) {
         hasOptional = 1;
      } else {
         hasOptional = 0;
      }

      // This presence flag tells TimeFrameCreator whether two more longs follow.
      parcel.writeByte((byte)hasOptional);
      if (hasOptional != 0) {
         long nanoOfDay;
         LocalTime time;
         if (optionalTimeFrame != null && (time = (LocalTime)optionalTimeFrame.getStart()) != null) {
            nanoOfDay = time.toNanoOfDay();
         } else {
            // A null bound is written as 0, which reads back as midnight.
            nanoOfDay = 0L;
         }

         parcel.writeLong(nanoOfDay);
         if (optionalTimeFrame != null) {
            time = (LocalTime)optionalTimeFrame.getEndInclusive();
            if (time != null) {
               nanoOfDay = time.toNanoOfDay();
            } else {
               nanoOfDay = 0L;
            }
         } else {
            nanoOfDay = 0L;
         }

         parcel.writeLong(nanoOfDay);
      }
   }
}
