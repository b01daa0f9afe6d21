/*
 * Represents a generic type built from a raw type, its type arguments and an optional owner type.
 * The constructor checks the owner against the raw class's enclosing class, then stores every part
 * canonicalized. The argument array is copied on the way in and on the way out, so callers cannot
 * change the stored arguments. Equality is delegated to DurationFormatter.typesEqual, and hashCode
 * mixes all three parts.
 */
package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

import reflection.DurationFormatter;
import com.squareup.moshi.internal.Util;

/** Implementation of {@link ParameterizedType}. */
public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        // The owner type must be the raw type's enclosing class, or null for a top-level class.
        if (rawType instanceof Class<?>) {
            // Example: for Map.Entry the enclosing class is Map, so an owner whose raw type is Map
            // passes and null throws; for a top-level List only null passes. A raw type that isn't
            // a Class skips the check.
            Class<?> enclosingClass = ((Class<?>) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || DurationFormatter.getRawType(ownerType) != enclosingClass) {
                    throw new IllegalArgumentException("unexpected owner type for "
                            + rawType + ": " + ownerType);
                }
            } else if (enclosingClass != null) {
                throw new IllegalArgumentException("unexpected owner type for "
                        + rawType + ": null");
            }
        }

        this.ownerType = ownerType == null ? null : Util.canonicalize(ownerType);
        this.rawType = Util.canonicalize(rawType);
        this.typeArguments = typeArguments.clone();
        for (int t = 0; t < this.typeArguments.length; t++) {
            // A null argument throws NullPointerException; each argument also goes through
            // Util.checkNotPrimitive and is replaced by its canonical form.
            if (this.typeArguments[t] == null) throw new NullPointerException();
            Util.checkNotPrimitive(this.typeArguments[t]);
            this.typeArguments[t] = Util.canonicalize(this.typeArguments[t]);
        }
    }

    @Override public Type[] getActualTypeArguments() {
        return typeArguments.clone();
    }

    @Override public Type getRawType() {
        return rawType;
    }

    @Override public Type getOwnerType() {
        return ownerType;
    }

    @Override public boolean equals(Object other) {
        return other instanceof ParameterizedType
                && DurationFormatter.typesEqual(this, (ParameterizedType) other);
    }

    @Override public int hashCode() {
        // XOR of the argument array hash, the raw type hash and the owner hash, with 0 for a
        // missing owner.
        return Arrays.hashCode(typeArguments) ^ rawType.hashCode()
                ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override public String toString() {
        // Presized at 30 characters per type; output is the raw name, followed by the arguments in
        // angle brackets separated by ", " when there are any.
        StringBuilder stringBuilder = new StringBuilder(30 * (typeArguments.length + 1));
        stringBuilder.append(Util.typeToString(rawType));

        if (typeArguments.length == 0) return stringBuilder.toString();

        stringBuilder.append("<").append(Util.typeToString(typeArguments[0]));
        for (int i = 1; i < typeArguments.length; i++) {
            stringBuilder.append(", ").append(Util.typeToString(typeArguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
