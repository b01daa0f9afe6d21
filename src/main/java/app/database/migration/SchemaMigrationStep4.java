/*
 * Exposes a single static SchemaMigration, created once with argument 4.
 */
package app.database.migration;

public abstract class SchemaMigrationStep4 {
    public static final SchemaMigration value = new SchemaMigration(4);
}
