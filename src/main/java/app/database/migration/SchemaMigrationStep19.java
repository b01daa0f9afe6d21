/*
 * Exposes a single static SchemaMigration, created once with argument 19.
 */
package app.database.migration;

public abstract class SchemaMigrationStep19 {
    public static final SchemaMigration value = new SchemaMigration(19);
}
