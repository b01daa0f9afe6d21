/*
 * Holds eight string values that PrivarelInitResultSerializer reads and writes, and refuses to be
 * built unless the input supplied all eight. deserialize passes a bitmask of the elements it read
 * into the constructor, which throws a missing-field exception when any of the eight bits is
 * clear. Companion returns that serializer. equals, hashCode and toString each walk the eight
 * fields in declaration order.
 */
package app.privarel.model;


import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PrivarelInitResult {
   public static final PrivarelInitResultCompanion Companion = new PrivarelInitResultCompanion();
   public final String returnCode;
   public final String beginOfService;
   public final String endOfService;
   public final String id;
   public final String dataId;
   public final String buildDate;
   public final String buildTime;
   public final String buildText;

   /**
    * seen carries one bit per element: bit n is set when element n was read, in the same order as
    * the descriptor's elements.
    */
   public PrivarelInitResult(int seen, String returnCode, String beginOfService, String endOfService, String id, String dataId, String buildDate, String buildTime, String buildText) {
      // Only the low eight bits are checked. If buildText was never read, for example, seen is
      // 127, 127 != 255, and the library reports the missing element using the descriptor.
      if (255 != (seen & 0xff)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 255, PrivarelInitResultSerializer.descriptor);
         // the call above always throws
         throw null;
      }

      this.returnCode = returnCode;
      this.beginOfService = beginOfService;
      this.endOfService = endOfService;
      this.id = id;
      this.dataId = dataId;
      this.buildDate = buildDate;
      this.buildTime = buildTime;
      this.buildText = buildText;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrivarelInitResult)) {
         return false;
      } else {
         PrivarelInitResult result = (PrivarelInitResult) other;
         // Fields are compared one at a time in a null-safe way, and the first difference returns
         // false without checking the rest.
         if (!Intrinsics.areEqual(this.returnCode, result.returnCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.beginOfService, result.beginOfService)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endOfService, result.endOfService)) {
            return false;
         } else if (!Intrinsics.areEqual(this.id, result.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.dataId, result.dataId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.buildDate, result.buildDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.buildTime, result.buildTime)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.buildText, result.buildText);
         }
      }
   }

   @Override
   public final int hashCode() {
      // This is a 31-multiplier chain. The middle six fields hash to 0 when null, but returnCode
      // here and buildText at the end are hashed directly, so a null in either throws
      // NullPointerException.
      int result = this.returnCode.hashCode() * 31;
      result = (result + (this.beginOfService == null ? 0 : this.beginOfService.hashCode())) * 31;
      result = (result + (this.endOfService == null ? 0 : this.endOfService.hashCode())) * 31;
      result = (result + (this.id == null ? 0 : this.id.hashCode())) * 31;
      result = (result + (this.dataId == null ? 0 : this.dataId.hashCode())) * 31;
      result = (result + (this.buildDate == null ? 0 : this.buildDate.hashCode())) * 31;
      result = (result + (this.buildTime == null ? 0 : this.buildTime.hashCode())) * 31;
      return this.buildText.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Produces the form PrivarelInitResult(returnCode=..., ..., buildText=...). Null fields
      // print as "null" because StringBuilder.append does so.
      return new StringBuilder("PrivarelInitResult(returnCode=").append(this.returnCode)
            .append(", beginOfService=").append(this.beginOfService).append(", endOfService=").append(this.endOfService)
            .append(", id=").append(this.id).append(", dataId=").append(this.dataId).append(", buildDate=")
            .append(this.buildDate).append(", buildTime=").append(this.buildTime).append(", buildText=").append(this.buildText).append(')').toString();
   }
}
