/*
 * Stores enum constants as their name strings and maps stored names back by a linear search.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public final class EnumColumnAdapter implements ColumnAdapter {
    public final Enum[] entries;

    public EnumColumnAdapter(Enum[] enumValues) {
        Intrinsics.checkNotNullParameter(enumValues, "enumValues");
        this.entries = enumValues;
    }

    @Override
    public final Object decode(Object databaseValue) {
        Object match;
        String str = (String) databaseValue;
        Intrinsics.checkNotNullParameter(str, "databaseValue");
        Enum[] values = this.entries;
        int length = values.length;
        int index = 0;
        // The first constant whose name equals the string exactly wins; with entries A, B,
        // decoding B stops at index 1.
        while (true) {
            if (index >= length) {
                match = null;
                break;
            }
            match = values[index];
            if (Intrinsics.areEqual(((Enum) match).name(), str)) {
                break;
            }
            index++;
        }
        if (match == null) {
            // A name matching no constant, including a different letter case such as b, fails here
            // instead of returning null.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        return match;
    }

    @Override
    public final Object encode(Object value) {
        Enum entry = (Enum) value;
        Intrinsics.checkNotNullParameter(entry, "value");
        // Encodes with name(), so decode round-trips only if entries holds that constant.
        return entry.name();
    }
}
