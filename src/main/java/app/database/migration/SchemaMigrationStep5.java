/*
 * Exposes a single static SchemaMigration, created once with argument 5.
 */
package app.database.migration;

public abstract class SchemaMigrationStep5 {
    public static final SchemaMigration value = new SchemaMigration(5);
}
