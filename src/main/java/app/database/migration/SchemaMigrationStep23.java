/*
 * Exposes a single static SchemaMigration, created once with argument 23.
 */
package app.database.migration;

public abstract class SchemaMigrationStep23 {
    public static final SchemaMigration value = new SchemaMigration(23);
}
