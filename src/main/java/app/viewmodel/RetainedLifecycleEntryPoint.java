package app.viewmodel;

/**
 * Hilt's entry point on the activity-retained component (ComponentImpl implements it) through
 * which ActivityRetainedViewModel reaches the retained lifecycle to clear it.
 */
public interface RetainedLifecycleEntryPoint {
}
