/*
 * Exposes a single static SchemaMigration, created once with argument 18.
 */
package app.database.migration;

public abstract class SchemaMigrationStep18 {
    public static final SchemaMigration value = new SchemaMigration(18);
}
