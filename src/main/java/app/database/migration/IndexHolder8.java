package app.database.migration;

public abstract class IndexHolder8 {
    /**
     * Migration for schema index 8.
     */
    public static final SchemaMigration value = new SchemaMigration(8);
}
