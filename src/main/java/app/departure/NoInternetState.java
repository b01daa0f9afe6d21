/*
 * Singleton NamedState named no_internet, carrying no other data.
 */
package app.departure;

public final class NoInternetState extends NamedState {
    public NoInternetState() {
        super("no_internet");
    }
    public static final NoInternetState INSTANCE = new NoInternetState();
}
