/*
 * Field-less AnnouncementNavEvent; the shared INSTANCE is only equal to itself.
 */
package app.ui.event;

public final class AnnouncementNav implements AnnouncementNavEvent {
    public static final AnnouncementNav INSTANCE = new AnnouncementNav();

    public AnnouncementNav() {
    }
}
