/*
 * An abstract LocationState base that Idle, Inactive and ServiceDisabled extend.
 */
package location;

public abstract class ProviderStatus extends LocationState {
}
