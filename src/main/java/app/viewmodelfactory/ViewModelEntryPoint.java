package app.viewmodelfactory;

/**
 * Hilt's entry point on an activity's component (ViewModelRegistry implements it) through which
 * GeneratedActivity gets the view model names and components for its factory.
 */
public interface ViewModelEntryPoint {
}
