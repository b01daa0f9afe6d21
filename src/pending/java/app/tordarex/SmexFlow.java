/*
 * Adapts an upstream flow so that each collection runs through a filtering collector, which wraps
 * the caller's collector together with the repository, limit, time and entries. An integer kind
 * chosen at construction picks the filter. collect either passes the suspension marker up or
 * returns Unit when upstream collection finishes.
 */
package app.tordarex;

import app.helpers.LabeledOption;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Wraps the upstream flow with a filtering collector chosen by kind. */
public final class SmexFlow implements Flow {
    /**
     * Kind 0 selects contact filtering, and any other value selects place filtering.
     */
    public final int kind;

    public final Flow upstream;
    public final LocalDateTime time;
    public final int limit;
    public final SmexRepository repository;
    public final LabeledOption[] entries;

    public SmexFlow(
        Flow upstream, SmexRepository repository, int limit,
        LocalDateTime time, LabeledOption[] entries, int kind
    ) {
        this.kind = kind;

        this.upstream = upstream;
        this.repository = repository;
        this.limit = limit;
        this.time = time;
        this.entries = entries;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit returnValue = Unit.INSTANCE;
        // For example, kind 0 wraps the collector in ContactFilteringCollector, while kind 1 or 5
        // wraps it in PlaceFilteringCollector. Each call builds a new wrapper, so separate
        // collections share no filter state.
        Object collection = switch (kind) {
            case 0 -> upstream.collect(
                new ContactFilteringCollector(
                    collector,
                    repository, limit, time, entries
                ),
                continuation
            );
            default -> upstream.collect(
                new PlaceFilteringCollector(
                    collector,
                    repository, limit, time, entries
                ),
                continuation
            );
        };
        // If upstream collection suspended, the marker is passed up so the caller suspends too.
        if (collection == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collection;
        }
        // Any other result from upstream is replaced by Unit.
        return returnValue;
    }
}
