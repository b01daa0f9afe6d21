package de.rendavia.mticket.view.viewtypes.content;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * When a field is shown ("visibleif" of the field): a condition read from the field's JSON, or
 * one a view type sets for itself (available while its element can be used).
 */
public abstract class VisibilityCondition {

    protected final ViewType element;

    protected VisibilityCondition() {
        this(null);
    }

    public VisibilityCondition(ViewType element) {
        this.element = element;
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean isSatisfied() {
        return isAvailable();
    }
}
