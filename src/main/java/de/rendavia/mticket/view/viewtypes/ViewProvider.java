package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.view.Form;

/**
 * A view type that holds a nested form of its own (the sub products of a field), and hands it out.
 */
public interface ViewProvider {

    Form getListener();
}
