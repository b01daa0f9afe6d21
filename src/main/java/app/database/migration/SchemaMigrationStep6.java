/*
 * Exposes a single static SchemaMigration, created once with argument 6.
 */
package app.database.migration;

public abstract class SchemaMigrationStep6 {
    public static final SchemaMigration value = new SchemaMigration(6);
}
