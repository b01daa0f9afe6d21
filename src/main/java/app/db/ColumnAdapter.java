/*
 * Converts values to their stored column form (encode) and back (decode).
 */
package app.db;

public interface ColumnAdapter {
    Object decode(Object databaseValue);

    Object encode(Object value);
}
