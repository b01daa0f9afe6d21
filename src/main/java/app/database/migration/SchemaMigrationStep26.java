/*
 * Exposes a single static SchemaMigration, created once with argument 26.
 */
package app.database.migration;

public abstract class SchemaMigrationStep26 {
    public static final SchemaMigration value = new SchemaMigration(26);
}
