/*
 * Exposes a single static SchemaMigration, created once with argument 21.
 */
package app.database.migration;

public abstract class SchemaMigrationStep21 {
    public static final SchemaMigration value = new SchemaMigration(21);
}
