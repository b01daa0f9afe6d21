/*
 * Gives subclasses a toString that renders the object as JSON using its runtime class.
 */
package de.rendavia.mticket.model;

import de.rendavia.mticket.common.GsonProvider;

public class JsonModel {

    @Override
    public String toString() {
        return GsonProvider.getGson().toJson(this, this.getClass());
    }
}
