/*
 * Exposes a single static SchemaMigration, created once with argument 20.
 */
package app.database.migration;

public abstract class SchemaMigrationStep20 {
    public static final SchemaMigration value = new SchemaMigration(20);
}
