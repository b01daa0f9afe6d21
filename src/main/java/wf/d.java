/*
 * Declares one method that returns the caller's frame as another instance of this same type.
 */
package wf;

public interface d {
    d getCallerFrame();
}
