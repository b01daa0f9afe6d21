/*
 * Pairs a numeric code with an optional short name and a display name resource. In this package
 * each subclass is a singleton, with codes 0 to 6.
 */
package announcement;

import androidx.annotation.StringRes;

import org.jetbrains.annotations.Nullable;

/**
 * Service type
 */
public abstract class ServiceType {
    /**
     * First constructor argument; the subclasses here each use a different value.
     */
    public final int code;

    @StringRes
    public final int nameResId;

    /**
     * Null for some types, such as the bus and general entries.
     */
    @Nullable
    public final String shortName;

    /**
     * Argument order is code, shortName, nameResId, which differs from the field order.
     */
    public ServiceType(int code, String shortName, int nameResId) {
        this.code = code;
        this.nameResId = nameResId;
        this.shortName = shortName;
    }
}
