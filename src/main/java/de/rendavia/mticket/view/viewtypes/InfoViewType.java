package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.view.FormView;

/**
 * A field of a product form that shows a note the shop sends with the price (the priced product's
 * info text); it has no value of its own.
 */
public class InfoViewType extends DisplayTextViewType {

    public InfoViewType(FormView fieldView) {
        super(fieldView);
    }

    public void setInfoText(String infoText) {
        applyValue(infoText, true);
    }
}
