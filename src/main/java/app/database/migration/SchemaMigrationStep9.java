/*
 * Exposes a single static SchemaMigration, created once with argument 9.
 */
package app.database.migration;

public abstract class SchemaMigrationStep9 {
    public static final SchemaMigration value = new SchemaMigration(9);
}
