package app.route.state;

/**
 * The time a route search is made for; a search without one runs at the current time.
 */
public abstract class TimeState {
}
