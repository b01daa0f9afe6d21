/*
 * Relays location states into a producer channel, adjusting them against a last known location. A
 * current fix within the configured distance of that location is resent with its proximity flag
 * set. Unavailable is swallowed while a last known location exists, and every other state passes
 * through unchanged. When awaitClosing is set, Unavailable also closes the channel.
 */
package location;

import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

import de.zenbetro.info.repositories.repository.location.Coordinate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProximityFilter implements FlowCollector {
   public final boolean awaitClosing;
   public final LocationProvider lookup;
   public final ProducerScope out;
   public final LastKnownLocation target;

   public ProximityFilter(LocationProvider placeLookup, LastKnownLocation lastKnownLocation, ProducerScope outChannel, boolean awaitClosing) {
      this.lookup = placeLookup;
      this.target = lastKnownLocation;
      this.out = outChannel;
      this.awaitClosing = awaitClosing;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      LocationState state = (LocationState)value;
      LocationProvider lookup = this.lookup;
      LastKnownLocation target = this.target;
      boolean isInRange = false;
      if (state instanceof CurrentLocation) {
         int distance;
         Coordinate coordinate;
         // Without a last known coordinate, the distance is Integer.MAX_VALUE, so no fix counts as
         // close.
         if (target != null && (coordinate = target.getCoordinate()) != null) {
            distance = coordinate.distanceTo(((CurrentLocation) state).getCoordinate());
         } else {
            distance = Integer.MAX_VALUE;
         }

         // The comparison is strict: with a limit of 50, a distance of 49 is flagged and 50 is
         // not. The limit comes from the location config.
         if (distance < lookup.getConfig().getLocationConfig().getNumber(50, "maxCloseProximityDistanceInMeter")) {
            isInRange = true;
         }
      }

      ProducerScope scope = this.out;
      if (isInRange) {
         CurrentLocation current;
         if (state instanceof CurrentLocation) {
            current = (CurrentLocation)state;
         } else {
            current = null;
         }

         if (current != null) {
            current = new CurrentLocation(current.getAccuracy(), current.getPlace(), current.getCoordinate(), true);
            ChannelsKt.trySendBlocking(scope, current);
         }
      } else if (state instanceof Unavailable && target != null) {
         // the last known location stays in place
      } else {
         ChannelsKt.trySendBlocking(scope, state);
      }

      // Closing happens after the state has been handled, so when there is no last known location
      // the Unavailable is sent first.
      if (state instanceof Unavailable && this.awaitClosing) {
         scope.close(null);
      }

      return Unit.INSTANCE;
   }
}
