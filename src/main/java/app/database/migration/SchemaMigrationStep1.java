/*
 * Exposes a single static SchemaMigration, created once with argument 1.
 */
package app.database.migration;

public abstract class SchemaMigrationStep1 {
    public static final SchemaMigration value = new SchemaMigration(1);
}
