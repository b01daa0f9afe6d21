package app.viewmodel;

/**
 * Hilt's entry point on the application component (AppComponent implements it) through which
 * SingletonComponentManager reaches the component for a service.
 */
public interface DashboardPlaceholders {
}
