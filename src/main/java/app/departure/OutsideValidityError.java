/*
 * Error result whose reason is the key "outside_area_of_validity", shared through INSTANCE.
 */
package app.departure;

public final class OutsideValidityError extends DepartureError {
    public static final OutsideValidityError INSTANCE = new OutsideValidityError();

    public OutsideValidityError() {
        super("outside_area_of_validity");
    }
}
