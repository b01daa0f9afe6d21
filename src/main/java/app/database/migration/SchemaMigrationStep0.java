/*
 * Exposes a single static SchemaMigration, created once with argument 0.
 */
package app.database.migration;

public abstract class SchemaMigrationStep0 {
    public static final SchemaMigration value = new SchemaMigration(0);
}
