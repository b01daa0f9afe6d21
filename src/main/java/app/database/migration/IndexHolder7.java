package app.database.migration;

public abstract class IndexHolder7 {
    /**
     * Migration for schema index 7.
     */
    public static final SchemaMigration value = new SchemaMigration(7);
}
