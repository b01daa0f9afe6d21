/*
 * Exposes a single static SchemaMigration, created once with argument 16.
 */
package app.database.migration;

public abstract class SchemaMigrationStep16 {
    public static final SchemaMigration value = new SchemaMigration(16);
}
