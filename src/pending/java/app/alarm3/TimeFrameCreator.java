package app.alarm3;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalTime;

import app.hvv.common.AwaitAllJobs;
import kotlin.jvm.internal.Intrinsics;
import app.ranges.ClosedTimeRange;

/**
 * Rebuilds a TimeFrame from longs holding each time as nanoseconds of the day.
 */
public final class TimeFrameCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The start is read before the end, which is the order writeToParcel uses.
      ClosedTimeRange timeFrame = AwaitAllJobs.createTimeRange(LocalTime.ofNanoOfDay(parcel.readLong()), LocalTime.ofNanoOfDay(parcel.readLong()));
      boolean hasOptional;
      // The presence byte decides whether two more longs follow; reading them without it would
      // misalign the parcel.
      if (parcel.readByte() != 0) {
         hasOptional = true;
      } else {
         hasOptional = false;
      }

      ClosedTimeRange optionalTimeFrame;
      if (hasOptional) {
         optionalTimeFrame = AwaitAllJobs.createTimeRange(LocalTime.ofNanoOfDay(parcel.readLong()), LocalTime.ofNanoOfDay(parcel.readLong()));
      } else {
         optionalTimeFrame = null;
      }

      return new TimeFrame(timeFrame, optionalTimeFrame);
   }

   @Override
   public final Object[] newArray(int size) {
      return new TimeFrame[size];
   }
}
