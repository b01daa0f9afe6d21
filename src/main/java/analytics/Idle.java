/*
 * Stateless singleton analytics state; compare it by identity with INSTANCE.
 */
package analytics;

public final class Idle extends AnalyticsState {
    public static final Idle INSTANCE = new Idle();
}
