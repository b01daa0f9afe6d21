/*
 * Value type holding three non-null strings, the announcement, app and subscriber ids, with
 * field-by-field equality, matching hashing and a readable toString. A companion hands out its
 * serializer. The mask constructor is the serializer's entry point and rejects input unless all
 * three fields were read.
 */
package app.alarm;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ForceNotificationBody {
    public static final ForceNotificationBodyCompanion Companion = new ForceNotificationBodyCompanion();
    public final String announcementId;
    public final String appId;
    public final String subscriberId;

    public ForceNotificationBody(String announcementId, String appId, String subscriberId) {
        // A null argument throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(announcementId, "announcementId");
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(subscriberId, "subscriberId");
        this.announcementId = announcementId;
        this.appId = appId;
        this.subscriberId = subscriberId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForceNotificationBody)) {
            return false;
        }
        ForceNotificationBody forceNotificationBody = (ForceNotificationBody) obj;
        return Intrinsics.areEqual(this.announcementId, forceNotificationBody.announcementId) && Intrinsics.areEqual(this.appId, forceNotificationBody.appId) && Intrinsics.areEqual(this.subscriberId, forceNotificationBody.subscriberId);
    }

    @Override
    public int hashCode() {
        // All three fields feed the hash, so two bodies that are equal by equals also hash
        // equally.
        return this.subscriberId.hashCode() + androidx.compose.animation.DataClassSteps.hashStepString(this.appId, this.announcementId.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ForceNotificationBody(announcementId=");
        sb.append(this.announcementId);
        sb.append(", appId=");
        sb.append(this.appId);
        sb.append(", subscriberId=");
        return androidx.compose.animation.DataClassSteps.toStringEnd(sb, this.subscriberId, ')');
    }

    // Used by the generated serializer; bit mask of the fields that were read
    public ForceNotificationBody(int seenMask, String announcementId, String appId, String subscriberId) {
        // Mask 7 covers bits 0 to 2, one per field. For example, a mask of 5 lacks bit 1 (appId),
        // so the missing-field exception is thrown with the descriptor naming the fields.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, ForceNotificationBodySerializer.descriptor);
            throw null;
        }
        this.announcementId = announcementId;
        this.appId = appId;
        this.subscriberId = subscriberId;
    }
}
