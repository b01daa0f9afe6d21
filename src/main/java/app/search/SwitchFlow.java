/*
 * A Flow stage that collects the wrapped flow through a SearchResultMapper around the downstream
 * collector, with classId choosing the mapper's mode. Each collection makes a new mapper, and
 * nothing runs before collect is called.
 */
package app.search;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchFlow implements Flow {
    public final int classId;
    /**
     * Holds the constructor's upstream argument under this name.
     */
    public final Flow $this$filterFlatMap;

    public SwitchFlow(Flow upstream, int classId) {
        this.classId = classId;
        this.$this$filterFlatMap = upstream;
    }

    @Override  // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // classId values 0 to 4 pass through as the mapper mode; any other value, such as 5, 9 or
        // -1, selects mode 5.
        switch (this.classId) {
            case 0: {
                Object outcome = this.$this$filterFlatMap.collect(new SearchResultMapper(collector, 0), continuation);
                // The suspended marker must go back unchanged so the caller suspends; a finished
                // collect yields Unit.
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
            case 1: {
                Object outcome = this.$this$filterFlatMap.collect(new SearchResultMapper(collector, 1), continuation);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
            case 2: {
                Object outcome = this.$this$filterFlatMap.collect(new SearchResultMapper(collector, 2), continuation);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
            case 3: {
                Object outcome = this.$this$filterFlatMap.collect(new SearchResultMapper(collector, 3), continuation);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
            case 4: {
                Object outcome = this.$this$filterFlatMap.collect(new SearchResultMapper(collector, 4), continuation);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
            default: {
                Object outcome = this.$this$filterFlatMap.collect(new SearchResultMapper(collector, 5), continuation);
                return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : unit;
            }
        }
    }
}
