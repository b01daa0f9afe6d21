/*
 * Exposes a single static SchemaMigration, created once with argument 25.
 */
package app.database.migration;

public abstract class SchemaMigrationStep25 {
    public static final SchemaMigration value = new SchemaMigration(25);
}
