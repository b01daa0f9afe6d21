package de.rendavia.mticket.view.viewtypes.content;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * The condition of a field without "visibleif": it is shown while its view type is available
 * (view types that are ViewTypeConditions decide that themselves).
 */
public class DefaultVisibilityCondition extends VisibilityCondition {

    public DefaultVisibilityCondition(ViewType viewType) {
        super(viewType);
    }

    @Override
    public boolean isAvailable() {
        return !(element instanceof de.rendavia.mticket.view.viewtypes.ViewTypeCondition)
                || ((de.rendavia.mticket.view.viewtypes.ViewTypeCondition) element).isAvailable();
    }
}
