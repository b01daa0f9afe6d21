/*
 * Stateless AnnouncementAction reached through its shared INSTANCE; equality is identity-based.
 */
package app.ui.event;

public final class AnnouncementDismiss implements AnnouncementAction {
    public static final AnnouncementDismiss INSTANCE = new AnnouncementDismiss();

    public AnnouncementDismiss() {
    }
}
