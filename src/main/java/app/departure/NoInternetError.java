/*
 * Error result whose reason is the key "no_internet", shared through INSTANCE.
 */
package app.departure;

public final class NoInternetError extends DepartureError {
    public static final NoInternetError INSTANCE = new NoInternetError();

    public NoInternetError() {
        super("no_internet");
    }
}
