package app.database.migration;

public abstract class IndexHolder10 {
    /**
     * Migration for schema index 10.
     */
    public static final SchemaMigration value = new SchemaMigration(10);
}
