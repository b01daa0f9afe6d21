/*
 * Holds the available and disabled option lists, both required to be non-null, together with a
 * cancellable continuation that may be null.
 */
package app.screen.lambdas;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import kotlinx.collections.immutable.ImmutableList;

public final class OptionsState {
    public final ImmutableList options;
    public final ImmutableList disabledOptions;
    /**
     * context gets no null check and is stored as given; no equals is defined, so instances
     * compare by identity.
     */
    public final CancellableContinuation context;

    public OptionsState(
        ImmutableList options,
        ImmutableList disabledOptions,
        CancellableContinuation context
    ) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(disabledOptions, "disabledOptions");

        this.options = options;
        this.disabledOptions = disabledOptions;
        this.context = context;
    }
}
