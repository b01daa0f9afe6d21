/*
 * Exposes a single static SchemaMigration, created once with argument 17.
 */
package app.database.migration;

public abstract class SchemaMigrationStep17 {
    public static final SchemaMigration value = new SchemaMigration(17);
}
