package de.rendavia.mticket.view.validator;

import de.rendavia.mticket.view.viewtypes.ViewType;

/**
 * A value must be entered (fields with "required": true).
 */
public class RequiredValidator extends FieldValidator {

    public RequiredValidator(ViewType viewType, String message) {
        super(viewType, message);
    }
}
