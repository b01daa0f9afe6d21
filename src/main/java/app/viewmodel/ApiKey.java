package app.viewmodel;

/**
 * Hilt's entry point on the activity-retained component (ComponentImpl implements it) through
 * which ActivityComponentManager builds an activity's component.
 */
public interface ApiKey {
}
