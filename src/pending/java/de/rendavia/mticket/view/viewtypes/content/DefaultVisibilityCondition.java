package de.rendavia.mticket.view.viewtypes.content;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * The condition of a field without "visibleif": it is shown while its view type is available
 * (view types that are ViewTypeConditions decide that themselves).
 */
public class DefaultVisibilityCondition extends VisibilityCondition {

    private final ViewType viewType;

    public DefaultVisibilityCondition(ViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    public boolean isSatisfied() {
        return !(viewType instanceof de.rendavia.mticket.view.viewtypes.ViewTypeCondition)
                || ((de.rendavia.mticket.view.viewtypes.ViewTypeCondition) viewType).isAvailable();
    }
}
