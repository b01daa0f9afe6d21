/*
 * Exposes a single static SchemaMigration, created once with argument 22.
 */
package app.database.migration;

public abstract class SchemaMigrationStep22 {
    public static final SchemaMigration value = new SchemaMigration(22);
}
