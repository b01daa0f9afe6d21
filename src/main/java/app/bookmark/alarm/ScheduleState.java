/*
 * Holds one shared ScheduleState instance, created once when the class loads.
 */
package app.bookmark.alarm;

public final class ScheduleState extends StateBase {

    public static final ScheduleState instance = new ScheduleState();

}
