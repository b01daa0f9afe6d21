/*
 * Checked exception with constructors for a message, a cause, or both together.
 */
package de.rendavia.mticket.exception;

public class WrappedException extends Exception {
  
  public WrappedException(String msg, Throwable throwable) {
    super(msg, throwable);
  }
  
  public WrappedException(String msg) {
    super(msg);
  }
  
  public WrappedException(Throwable throwable) {
    super(throwable);
  }
}
