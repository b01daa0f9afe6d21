package app.database.migration;

public abstract class IndexHolder15 {
    /**
     * Migration for schema index 15.
     */
    public static final SchemaMigration value = new SchemaMigration(15);
}
