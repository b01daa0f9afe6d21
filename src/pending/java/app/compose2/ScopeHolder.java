package app.compose2;

import app.coroutines.DefaultScopeHandle;
import app.coroutines.ScopeHandle;

/**
 * Holds a scope handle that is fixed at construction.
 */
public final class ScopeHolder {
    public final ScopeHandle scope;

    public ScopeHolder(DefaultScopeHandle scope) {
        super();
        this.scope = scope;
    }
}
