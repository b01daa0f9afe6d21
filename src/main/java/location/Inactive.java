/*
 * A provider status that ProviderStatusAction wraps in a state flow when location is disabled.
 */
package location;

public final class Inactive extends ProviderStatus {
    public static final Inactive INSTANCE = new Inactive();
}
