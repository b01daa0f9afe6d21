/*
 * Declares a final subclass that adds nothing to its parent.
 */
package content;

public final class DefaultError extends he.j_2 {
}
