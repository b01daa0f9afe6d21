package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.view.Form;

/**
 * Gives view types access to the form they belong to.
 */
public interface ViewProvider {

    Form getForm();
}
