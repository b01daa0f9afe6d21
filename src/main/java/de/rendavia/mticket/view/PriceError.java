package de.rendavia.mticket.view;

import de.rendavia.mticket.model.price.PriceResult;
import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * A validation error of a field that cannot show it itself (it is hidden): the form shows it
 * instead.
 */
public class PriceError {

    private final ViewType viewType;
    private final PriceResult result;

    public PriceError(ViewType viewType, PriceResult result) {
        this.viewType = viewType;
        this.result = result;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public PriceResult getResult() {
        return result;
    }

    public String getMessage() {
        return result.getMessage();
    }
}
