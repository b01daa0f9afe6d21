/*
 * A stateless location outcome, used through its one shared INSTANCE.
 */
package location;

public final class Pending extends LocationOutcome {
   public static final Pending INSTANCE = new Pending();
}
