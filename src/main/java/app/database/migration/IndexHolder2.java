package app.database.migration;

public abstract class IndexHolder2 {
    /**
     * Migration for schema index 2.
     */
    public static final SchemaMigration value = new SchemaMigration(2);
}
