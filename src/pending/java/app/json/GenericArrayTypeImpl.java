/*
 * Represents an array type whose element type is any reflective Type, such as a parameterized
 * List, and stores that element canonicalized by Util.canonicalize. hashCode uses only the element
 * type, and toString appends "[]" to its printed name.
 */
package app.json;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import reflection.DurationFormatter;
import com.squareup.moshi.internal.Util;

/** Implementation of {@link GenericArrayType}. */
public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        this.componentType = Util.canonicalize(componentType);
    }

    @Override public Type getGenericComponentType() {
        return componentType;
    }

    @Override public boolean equals(Object o) {
        // Any GenericArrayType can compare equal; DurationFormatter.typesEqual decides.
        return o instanceof GenericArrayType && DurationFormatter.typesEqual(this, (GenericArrayType) o);
    }

    @Override public int hashCode() {
        return componentType.hashCode();
    }

    @Override public String toString() {
        return Util.typeToString(componentType) + "[]";
    }
}
