/*
 * Adds a write accessor to the read-only property delegate contract.
 */
package app.observe;

import kotlin.reflect.KProperty;

public interface ReadWriteProperty extends ReadOnlyProperty {
    public void setValue(Object thisRef, KProperty property, Object value);
}
