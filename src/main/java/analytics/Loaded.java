/*
 * Stateless singleton analytics state; compare it by identity with INSTANCE.
 */
package analytics;

public final class Loaded extends AnalyticsState {
    public static final Loaded INSTANCE = new Loaded();
}
