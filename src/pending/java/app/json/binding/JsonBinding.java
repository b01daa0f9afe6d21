/*
 * Acts as a value object: equality, hashing and the text form all cover the same five fields.
 * parameter may be null, and hashCode maps it to 0. adapter and property are hashed without a null
 * check, so they must be set.
 */
package app.json.binding;

import com.squareup.moshi.JsonAdapter;

import kotlin.jvm.internal.Intrinsics;


import kg.KParameter;
import kg.KProperty1;

/**
 * Binds a JSON name to its adapter, the target property and the optional constructor parameter.
 */
public final class JsonBinding {
    public final String jsonName;
    public final JsonAdapter adapter;
    public final KProperty1 property;
    public final KParameter parameter;
    public final int propertyIndex;

    public JsonBinding(String jsonName, JsonAdapter adapter, KProperty1 property, KParameter parameter, int propertyIndex) {
        Intrinsics.checkNotNullParameter(jsonName, "jsonName");
        this.jsonName = jsonName;
        this.adapter = adapter;
        this.property = property;
        this.parameter = parameter;
        this.propertyIndex = propertyIndex;
    }

    /**
     * Two bindings are equal only when all five fields match; for the four object fields
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof JsonBinding)) {
            return false;
        }

        JsonBinding otherBinding = (JsonBinding) other;

        if (!Intrinsics.areEqual(this.jsonName, otherBinding.jsonName)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.adapter, otherBinding.adapter)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.property, otherBinding.property)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.parameter, otherBinding.parameter)) {
            return false;
        }

        if (this.propertyIndex != otherBinding.propertyIndex) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, equivalent to
        // ((((j*31+a)*31+p)*31+q)*31)+i; a null parameter contributes 0.
        int result = this.jsonName.hashCode();
        result = ((result * 31) + this.adapter.hashCode()) * 31;
        result = (result + this.property.hashCode()) * 31;
        KParameter parameter = this.parameter;
        result = (result + (parameter == null ? 0 : parameter.hashCode())) * 31;

        return Integer.hashCode(this.propertyIndex) + result;
    }

    public final String toString() {
        // Yields text such as Binding(jsonName=id, adapter=..., property=..., parameter=null,
        // propertyIndex=2).
        StringBuilder b = new StringBuilder("Binding(jsonName=");
        b.append(this.jsonName);
        b.append(", adapter=");
        b.append(this.adapter);
        b.append(", property=");
        b.append(this.property);
        b.append(", parameter=");
        b.append(this.parameter);
        b.append(", propertyIndex=");
        return b.append(this.propertyIndex).append(')').toString();
    }
}
