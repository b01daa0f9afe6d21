/*
 * Abstract Throwable base extended by the abort, cancel, retry and timeout signals.
 */
package app.token;

public abstract class SignalException extends Throwable {
}
