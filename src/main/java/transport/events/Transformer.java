/*
 * Declares a single-method contract that maps one object to another.
 */
package transport.events;

public interface Transformer {
	Object apply(Object object);
}
