package app.ui.event;

/**
 * A click on a frequently used destination; the subclass tells its kind, the position where it sat.
 */
public abstract class StationBase implements ErrorAction {
    public abstract int getPosition();
}
