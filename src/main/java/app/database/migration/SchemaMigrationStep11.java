/*
 * Exposes a single static SchemaMigration, created once with argument 11.
 */
package app.database.migration;

public abstract class SchemaMigrationStep11 {
    public static final SchemaMigration value = new SchemaMigration(11);
}
