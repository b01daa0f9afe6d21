/*
 * Immutable attributes describing how a Java type is used, layered on TypeAttributes. copyWith
 * rebuilds an instance in which each mask bit chooses between the source attribute and the
 * supplied argument. withFlexibility uses copyWith to change flexibility alone. Equality and
 * hashing cover usage, flexibility, both flags and defaultType, but not visitedTypeParameters.
 */
package app.reflect.jvm;

import kotlin.jvm.internal.Intrinsics;
import attribute.map.SimpleType;
import attribute.map.TypeAttributes;
import attribute.map.TypeUsage;

import java.util.Set;

public final class JavaTypeAttributes extends TypeAttributes
{
    public final TypeUsage howThisTypeIsUsed;
    public final Flexibility flexibility;
    public final boolean isRaw;
    public final boolean isForAnnotationParameter;
    public final Set visitedTypeParameters;
    public final SimpleType defaultType;

    // Set bits of mask take the value from attributes instead of the argument.
    public static JavaTypeAttributes copyWith (JavaTypeAttributes attributes, Flexibility flexibility, boolean isRaw, Set visitedTypeParameters, SimpleType defaultType, int mask) {
        // howThisTypeIsUsed and isForAnnotationParameter take no argument. With bits 1 and 8 clear
        // they stay null and false, and a null usage then fails the check below.
        TypeUsage howThisTypeIsUsed = null;
        if ((mask & 1) != 0) {
            howThisTypeIsUsed = attributes.howThisTypeIsUsed;
        }

        if ((mask & 2) != 0) {
            flexibility = attributes.flexibility;
        }

        if ((mask & 4) != 0) {
            isRaw = attributes.isRaw;
        }

        boolean isForAnnotationParameter = false;
        if ((mask & 8) != 0) {
            isForAnnotationParameter = attributes.isForAnnotationParameter;
        }

        if ((mask & 16) != 0) {
            visitedTypeParameters = attributes.visitedTypeParameters;
        }

        if ((mask & 32) != 0) {
            defaultType = attributes.defaultType;
        }

        Intrinsics.checkNotNullParameter(howThisTypeIsUsed, "howThisTypeIsUsed");
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");
        return new JavaTypeAttributes(howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType);
    }

    public final JavaTypeAttributes withFlexibility(Flexibility flexibility) {
        // Mask 61 is 1+4+8+16+32, which leaves only bit 2 clear. Every attribute therefore comes
        // from this except flexibility, and the false and null literals are ignored.
        return copyWith(this, flexibility, false, (Set)null, (SimpleType)null, 61);
    }

    @Override
    public boolean equals( Object other) {
        if (!(other instanceof JavaTypeAttributes)) {
            return false;
        } else {
            JavaTypeAttributes attributes = (JavaTypeAttributes)other;
            // defaultType uses a null-safe comparison, while usage and flexibility are compared by
            // reference.
            return Intrinsics.areEqual(attributes.defaultType, this.defaultType) && attributes.howThisTypeIsUsed == this.howThisTypeIsUsed && attributes.flexibility == this.flexibility && attributes.isRaw == this.isRaw && attributes.isForAnnotationParameter == this.isForAnnotationParameter;
        }
    }

    @Override
    public int hashCode() {
        SimpleType defaultType = this.defaultType;
        int defaultTypeHash = 0;
        if (defaultType != null) {
            defaultTypeHash = defaultType.hashCode();
        }

        // Each step adds result*31 and then result again, which multiplies by 32. With a null
        // defaultType and both flags true, the hash is ((flex + 32*usage)*32 + 1)*32 + 1, wrapping
        // on int overflow.
        int result = this.howThisTypeIsUsed.hashCode() + defaultTypeHash * 31 + defaultTypeHash;
        result = this.flexibility.hashCode() + result * 31 + result;
        result = result * 31 + (this.isRaw ? 1 : 0) + result;
        return result * 31 + (this.isForAnnotationParameter ? 1 : 0) + result;
    }

    @Override
    public String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.howThisTypeIsUsed + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }

    public JavaTypeAttributes( TypeUsage howThisTypeIsUsed,  Flexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, SimpleType defaultType) {
        super(howThisTypeIsUsed, visitedTypeParameters);
        Intrinsics.checkNotNullParameter(flexibility, "flexibility");

        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }

    // Set bits of mask replace the marked arguments with their defaults.
    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, int mask) {
        // This constructor has no flexibility argument, so bit 2 must be set, or the null fails
        // the check in the primary constructor. defaultType is always null. For example, mask 30
        // yields INFLEXIBLE, not raw, not for an annotation parameter, and with no visited set.
        this(howThisTypeIsUsed,
                (mask & 2) != 0 ? Flexibility.INFLEXIBLE : null,
                (mask & 4) != 0 ? false : isRaw,
                (mask & 8) != 0 ? false : isForAnnotationParameter,
                (mask & 16) != 0 ? null : visitedTypeParameters,
                null);
    }
}
