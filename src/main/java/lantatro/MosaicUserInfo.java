/*
 * Holds an account id, an app id and a paused flag as one value for kotlinx.serialization, with
 * equality and hashing over all three fields. The only constructor takes the mask of fields read,
 * with one bit per field.
 */
package lantatro;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MosaicUserInfo {
   public static final MosaicUserInfoCompanion Companion = new MosaicUserInfoCompanion();
   public final String accountId;
   public final String appId;
   public final boolean paused;

   public MosaicUserInfo(int seenMask, String accountId, String appId, boolean paused) {
      // A value of 7 requires all three bits. For example, mask 3, where paused is absent, fails
      // here even though paused would otherwise default to false.
      if (7 == (seenMask & 7)) {
         this.accountId = accountId;
         this.appId = appId;
         this.paused = paused;
      } else {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 7, MosaicUserInfoSerializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MosaicUserInfo)) {
         return false;
      } else if (!Intrinsics.areEqual(this.accountId, ((MosaicUserInfo)other).accountId)) {
         return false;
      } else if (!Intrinsics.areEqual(this.appId, ((MosaicUserInfo)other).appId)) {
         return false;
      } else {
         return this.paused == ((MosaicUserInfo)other).paused;
      }
   }

   @Override
   public int hashCode() {
      int accountIdHash = this.accountId.hashCode();
      int appIdHash = this.appId.hashCode();
      int pausedHash = this.paused ? 1 : 0;

      // For example, hashes a and b with paused set to true give (a*31 + b)*31 + 1, and int
      // overflow simply wraps around.
      return (accountIdHash * 31 + appIdHash) * 31 + pausedHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("MosaicUserInfo(accountId=");
      builder.append(this.accountId);
      builder.append(", appId=");
      builder.append(this.appId);
      builder.append(", paused=");
      builder.append(this.paused);
      builder.append(')');
      return builder.toString();
   }
}
