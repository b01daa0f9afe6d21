/*
 * Restores a TimeFrame from a parcel in the order TimeFrame.writeToParcel writes it. It reads two
 * longs for the required range, a presence byte, and then two more longs only when that byte is
 * nonzero.
 */
package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class TimeFrameCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // rangeTo builds a closed range from the two times, and LocalTime.ofNanoOfDay throws for
      // values outside a single day.
      ClosedRange<LocalTime> timeFrame = RangesKt.rangeTo(LocalTime.ofNanoOfDay(parcel.readLong()), LocalTime.ofNanoOfDay(parcel.readLong()));
      boolean hasOptional;
      if (parcel.readByte() != 0) {
         hasOptional = true;
      } else {
         hasOptional = false;
      }

      ClosedRange<LocalTime> optionalTimeFrame;
      if (hasOptional) {
         optionalTimeFrame = RangesKt.rangeTo(LocalTime.ofNanoOfDay(parcel.readLong()), LocalTime.ofNanoOfDay(parcel.readLong()));
      } else {
         // A zero byte means no further longs were written, so nothing more is read.
         optionalTimeFrame = null;
      }

      return new TimeFrame(timeFrame, optionalTimeFrame);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TimeFrame[size];
   }
}
