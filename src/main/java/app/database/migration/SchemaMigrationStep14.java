/*
 * Exposes a single static SchemaMigration, created once with argument 14.
 */
package app.database.migration;

public abstract class SchemaMigrationStep14 {
    public static final SchemaMigration value = new SchemaMigration(14);
}
