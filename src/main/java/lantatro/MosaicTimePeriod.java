/*
 * Stores a start time and an end time as one value object for kotlinx.serialization, with
 * equality, hashing and text built from both times. The serializer uses the int-mask constructor,
 * and other callers use the two-time constructor, which rejects null arguments. Neither
 * constructor checks the order of the two times.
 */
package lantatro;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.LocalTime;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MosaicTimePeriod {
   public static final MosaicTimePeriodCompanion Companion = new MosaicTimePeriodCompanion();
   public final LocalTime end;
   public final LocalTime start;

   public MosaicTimePeriod(int seenMask, LocalTime start, LocalTime end) {
      // A value of 3 needs both bits set. Mask 1 means only start was read, and since 1 & 3 = 1,
      // the missing-field error is thrown.
      if (3 == (seenMask & 3)) {
         this.start = start;
         this.end = end;
      } else {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 3, MosaicTimePeriodSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   public MosaicTimePeriod(LocalTime start, LocalTime end) {
      Intrinsics.checkNotNullParameter(start, "start");
      Intrinsics.checkNotNullParameter(end, "end");
      this.start = start;
      this.end = end;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MosaicTimePeriod)) {
         return false;
      } else if (!Intrinsics.areEqual(this.start, ((MosaicTimePeriod)other).start)) {
         return false;
      } else if (!Intrinsics.areEqual(this.end, ((MosaicTimePeriod)other).end)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int startHash = this.start.hashCode();
      // This is the usual 31-based combination: the start hash times 31, plus the end hash.
      return this.end.hashCode() + startHash * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("MosaicTimePeriod(start=");
      builder.append(this.start);
      builder.append(", end=");
      builder.append(this.end);
      builder.append(')');
      return builder.toString();
   }
}
