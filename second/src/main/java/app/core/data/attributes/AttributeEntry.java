/*
 * Pairs an attribute with an optional press listener.
 */
package app.core.data.attributes;

import androidx.annotation.Nullable;

import app.core.data.Attribute;
import app.core.data.AttributeListener;

import java.io.Serializable;

/**
 * An attribute and the listener for presses on it, if any.
 */
public class AttributeEntry<T extends Attribute> implements Serializable {

    private static final long serialVersionUID = 1L;

    private final T item;
    /**
     * The listener is transient, so after serialization and deserialization it is null and only
     * the attribute remains; callers must handle a null listener.
     */
    @Nullable
    private final transient AttributeListener listener;

    public AttributeEntry(T item, @Nullable AttributeListener listener) {
        this.item = item;
        this.listener = listener;
    }

    public T getItem() {
        return item;
    }

    @Nullable
    public AttributeListener getListener() {
        return listener;
    }
}
