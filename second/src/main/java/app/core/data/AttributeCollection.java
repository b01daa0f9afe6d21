package app.core.data;

import app.core.data.attributes.AttributeEntry;

/**
 * Attributes with what happens when they are pressed.
 */
public interface AttributeCollection<T extends Attribute> {

    int size();

    AttributeEntry<T> get(int index);
}
