/*
 * Throwable carrying only a message, extending Throwable directly rather than Exception.
 */
package app.flow2;

public final class ValidationException extends Throwable {
   public ValidationException(String message) {
      super(message);
   }
}
