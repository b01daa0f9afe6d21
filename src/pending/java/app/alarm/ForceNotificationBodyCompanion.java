/*
 * Returns the shared serializer singleton for ForceNotificationBody.
 */
package app.alarm;

import kotlinx.serialization.KSerializer;

public final class ForceNotificationBodyCompanion {
    public final KSerializer serializer() {
        return ForceNotificationBodySerializer.INSTANCE;
    }
}
