/*
 * Exposes a single static SchemaMigration, created once with argument 15.
 */
package app.database.migration;

public abstract class SchemaMigrationStep15 {
    public static final SchemaMigration value = new SchemaMigration(15);
}
