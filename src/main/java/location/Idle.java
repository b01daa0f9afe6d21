/*
 * A stateless provider status, used through its one shared INSTANCE.
 */
package location;

public final class Idle extends ProviderStatus {
    public static final Idle INSTANCE = new Idle();
}
