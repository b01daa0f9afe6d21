/*
 * Field-less ReminderEvent2 with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class RecommendationRefresh implements ReminderEvent2 {
    public static final RecommendationRefresh INSTANCE = new RecommendationRefresh();
}
