package app.db;

import app.flow2.j_2;

import java.util.NoSuchElementException;

/**
 * Stores enum constants by name(), so renaming a constant stops rows written earlier from
 * decoding.
 */
public final class EnumColumnAdapter implements ColumnAdapter {
    public final Enum[] entries;

    public EnumColumnAdapter(Enum[] enumValues) {
        j_2.p(enumValues, "enumValues");
        this.entries = enumValues;
    }

    @Override
    public final Object decode(Object databaseValue) {
        Object match;
        String str = (String) databaseValue;
        j_2.p(str, "databaseValue");
        Enum[] values = this.entries;
        int length = values.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                match = null;
                break;
            }
            match = values[index];
            // The first entry whose name() matches is returned.
            if (j_2.e(((Enum) match).name(), str)) {
                break;
            }
            index++;
        }
        // A stored name with no matching entry throws instead of returning null.
        if (match == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
        return match;
    }

    @Override
    public final Object encode(Object value) {
        Enum entry = (Enum) value;
        j_2.p(entry, "value");
        return entry.name();
    }
}
