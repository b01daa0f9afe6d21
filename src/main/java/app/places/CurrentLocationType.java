/*
 * A PlaceType fixed to the name "current_location"; subclasses supply the integer.
 */
package app.places;

public abstract class CurrentLocationType extends PlaceType {
    public CurrentLocationType(int i) {
        super("current_location", i);
    }
}
