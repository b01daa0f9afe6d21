/*
 * Idle variant of the address resolution state, exposed as a shared INSTANCE.
 */
package app.address;

public final class Idle extends AddressResolutionState {
    public static final Idle INSTANCE = new Idle();
}
