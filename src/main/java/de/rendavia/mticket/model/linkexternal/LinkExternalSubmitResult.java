package de.rendavia.mticket.model.linkexternal;

import de.rendavia.mticket.model.price.PriceResult;

import java.util.ArrayList;

/**
 * The answer to linking an external ticket: the field errors, none when it was linked.
 */
public class LinkExternalSubmitResult {

    private ArrayList<PriceResult> errors;

    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public ArrayList<PriceResult> getErrors() {
        return errors == null ? new ArrayList<PriceResult>() : errors;
    }
}
