/*
 * Exposes a single static SchemaMigration, created once with argument 10.
 */
package app.database.migration;

public abstract class SchemaMigrationStep10 {
    public static final SchemaMigration value = new SchemaMigration(10);
}
