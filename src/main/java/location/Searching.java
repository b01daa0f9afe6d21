/*
 * A location state that ProviderStatusAction emits first while an enabled provider looks for a
 * fix.
 */
package location;

public final class Searching extends LocationState {
    public static final Searching INSTANCE = new Searching();
}
