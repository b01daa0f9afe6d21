/*
 * Exposes a single static SchemaMigration, created once with argument 13.
 */
package app.database.migration;

public abstract class SchemaMigrationStep13 {
    public static final SchemaMigration value = new SchemaMigration(13);
}
