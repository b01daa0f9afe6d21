/*
 * Wraps an upstream flow and collects it through an AccuracyFilterFlow built from haltAtLevel and
 * the downstream collector. Each collect makes a new filter, and a suspension marker from upstream
 * is passed back so the caller resumes later.
 */
package location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThresholdFlow implements Flow {
   public final float haltAtLevel;
   public final Flow source;

   public ThresholdFlow(Flow upstream, float haltAtLevel) {
      this.source = upstream;
      this.haltAtLevel = haltAtLevel;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      AccuracyFilterFlow filter = new AccuracyFilterFlow(collector, this.haltAtLevel);
      Object outcome = this.source.collect(filter, continuation);
      if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         return Unit.INSTANCE;
      }
   }
}
