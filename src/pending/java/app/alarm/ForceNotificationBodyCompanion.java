package app.alarm;

/**
 * Gives access to the serializer of ForceNotificationBody.
 */
public final class ForceNotificationBodyCompanion {
    public final mj.b_2 serializer() {
        return ForceNotificationBodySerializer.INSTANCE;
    }
}
