/*
 * Two distinct shared instances of an AnnouncementCountState without fields.
 */
package app.startup;

public final class EmptyState extends AnnouncementCountState {
    public static final EmptyState initial = new EmptyState();
    public static final EmptyState fallback = new EmptyState();
}
