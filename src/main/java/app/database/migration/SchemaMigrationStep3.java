/*
 * Exposes a single static SchemaMigration, created once with argument 3.
 */
package app.database.migration;

public abstract class SchemaMigrationStep3 {
    public static final SchemaMigration value = new SchemaMigration(3);
}
