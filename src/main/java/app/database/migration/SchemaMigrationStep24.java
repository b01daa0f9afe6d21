/*
 * Exposes a single static SchemaMigration, created once with argument 24.
 */
package app.database.migration;

public abstract class SchemaMigrationStep24 {
    public static final SchemaMigration value = new SchemaMigration(24);
}
