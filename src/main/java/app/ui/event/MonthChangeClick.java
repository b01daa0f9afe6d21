/*
 * Date-time picker event with no fields and one shared INSTANCE.
 */
package app.ui.event;

public final class MonthChangeClick implements DateTimePickerEvent {
    public static final MonthChangeClick INSTANCE = new MonthChangeClick();
}
