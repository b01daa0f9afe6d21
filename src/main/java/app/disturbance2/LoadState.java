/*
 * Abstract DepartureLazyContent for load failures, extended by GeneralError.
 */
package app.disturbance2;

public abstract class LoadState extends DepartureLazyContent {
}
