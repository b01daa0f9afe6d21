package de.rendavia.mticket.view.viewtypes;

/**
 * Lets a view type decide whether its field takes part in form processing.
 */
public interface ViewTypeCondition {

    /**
     * This method defines if the FieldView is available for processing in the FormView or not.
     *
     * @return If FieldView is available for processing.
     */
    boolean isAvailable();
}
