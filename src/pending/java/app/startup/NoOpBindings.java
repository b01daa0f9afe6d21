package app.startup;

import app.notification2.NotificationEntryPoint;

/**
 * Marker type with no members that satisfies both interfaces.
 */
public final class NoOpBindings implements
        s4.a_2,
        NotificationEntryPoint {
}
