/*
 * Property delegate that stores one value and lets subclasses veto writes or react to them.
 * setValue passes the old and new value to beforeChange. Only when that returns true is the value
 * stored and afterChange called with both. The base hooks accept every change and do nothing, and
 * neither accessor uses thisRef.
 */
package app.observe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class ObservableProperty implements ReadWriteProperty {
    private Object value;

    public ObservableProperty(Object initialValue) {
        this.value = initialValue;
    }

    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
    }

    public boolean beforeChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object oldValue = this.value;
        if (this.beforeChange(property, oldValue, value)) {
            // The value is stored before afterChange runs, so reading the property inside
            // afterChange gives the new value.
            this.value = value;
            this.afterChange(property, oldValue, value);
        }
    }

    @Override
    public String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
