/*
 * Exposes a single static SchemaMigration, created once with argument 2.
 */
package app.database.migration;

public abstract class SchemaMigrationStep2 {
    public static final SchemaMigration value = new SchemaMigration(2);
}
