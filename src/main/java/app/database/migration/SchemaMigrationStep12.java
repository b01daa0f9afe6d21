/*
 * Exposes a single static SchemaMigration, created once with argument 12.
 */
package app.database.migration;

public abstract class SchemaMigrationStep12 {
    public static final SchemaMigration value = new SchemaMigration(12);
}
