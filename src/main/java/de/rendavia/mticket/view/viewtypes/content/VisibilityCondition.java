package de.rendavia.mticket.view.viewtypes.content;

/**
 * When a field is shown ("visibleif" of the field).
 */
public abstract class VisibilityCondition {

    public abstract boolean isSatisfied();
}
