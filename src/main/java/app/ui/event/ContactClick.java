/*
 * Navigation event with no fields, exposed through one shared INSTANCE.
 */
package app.ui.event;

public final class ContactClick implements NavigationEvent {
    public static final ContactClick INSTANCE = new ContactClick();
}
