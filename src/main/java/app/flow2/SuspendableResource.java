/*
 * Abstract CoroutineScope base that stores one context object and declares send, receive,
 * exchange, peek and close, the suspending ones taking an explicit Continuation.
 */
package app.flow2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public abstract class SuspendableResource implements CoroutineScope {
   public final Object context;

   public SuspendableResource(Object context) {
      super();
      this.context = context;
   }

   public abstract Object send(Object value, Continuation continuation);

   public abstract void close();

   public abstract Object peek();

   public abstract Object receive(Continuation continuation);

   public abstract Object exchange(Object value, Continuation continuation);
}
