package de.rendavia.mticket.view.viewtypes.content;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * When a field is shown ("visibleif" of the field): while its condition is available.
 */
public abstract class VisibilityCondition {

    protected final ViewType element;

    public VisibilityCondition(ViewType element) {
        this.element = element;
    }

    public abstract boolean isAvailable();

    public boolean isSatisfied() {
        return isAvailable();
    }
}
