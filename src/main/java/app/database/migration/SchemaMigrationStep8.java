/*
 * Exposes a single static SchemaMigration, created once with argument 8.
 */
package app.database.migration;

public abstract class SchemaMigrationStep8 {
    public static final SchemaMigration value = new SchemaMigration(8);
}
