/*
 * Stores attribute entries in a public list, in the order they were added, and answers size and
 * get from it. get throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
 */
package app.core.data.attributes;

import app.core.data.Attribute;
import app.core.data.AttributeCollection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of a location, in the order they were added.
 */
public class AttributeContainer<T extends Attribute> implements AttributeCollection<T>, Serializable {

    private static final long serialVersionUID = 1L;

    public final List<AttributeEntry<T>> entries = new ArrayList<>();

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public AttributeEntry<T> get(int index) {
        return entries.get(index);
    }
}
