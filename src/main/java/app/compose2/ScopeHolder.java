package app.compose2;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Holds a scope handle that is fixed at construction.
 */
public final class ScopeHolder {
    public final CancellableContinuation<Unit> scope;

    public ScopeHolder(CancellableContinuation<Unit> scope) {
        super();
        this.scope = scope;
    }

    /** Ends the wait of the LoadingHostState.show() call that this holder stands for. */
    public void resume() {
        scope.resumeWith(Unit.INSTANCE);
    }
}
