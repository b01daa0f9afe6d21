package app.database.migration;

public abstract class IndexHolder16 {
    /**
     * Migration for schema index 16.
     */
    public static final SchemaMigration value = new SchemaMigration(16);
}
