/*
 * Exposes a single static SchemaMigration, created once with argument 7.
 */
package app.database.migration;

public abstract class SchemaMigrationStep7 {
    public static final SchemaMigration value = new SchemaMigration(7);
}
