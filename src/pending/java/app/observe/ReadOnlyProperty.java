package app.observe;

import kotlin.reflect.KProperty;

/**
 * Read side of a property delegate.
 */
public interface ReadOnlyProperty{

    /**
     * ObservableProperty ignores thisRef and returns its stored value.
     */
    public Object getValue(Object thisRef, KProperty property);

}
