/*
 * Loading variant of the address resolution state, exposed as a shared INSTANCE.
 */
package app.address;

public final class Loading extends AddressResolutionState {
    public static final Loading INSTANCE = new Loading();
}
