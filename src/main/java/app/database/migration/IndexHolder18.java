package app.database.migration;

public abstract class IndexHolder18 {
    /**
     * Migration for schema index 18.
     */
    public static final SchemaMigration value = new SchemaMigration(18);
}
