/*
 * Pairs a fixed KClass descriptor with two Function1 slots that callers may replace at any time.
 */
package app.types.registry;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * lowerType and upperType stay null until assigned.
 */
public final class TypeEntry {
    public final KClass descriptor;
    public Function1 lowerType;
    public Function1 upperType;

    /**
     * The descriptor is stored without a null check.
     */
    public TypeEntry( KClass descriptor) {
        super();

        this.descriptor = descriptor;
    }

}
