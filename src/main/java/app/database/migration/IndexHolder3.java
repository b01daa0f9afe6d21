package app.database.migration;

public abstract class IndexHolder3 {
    /**
     * Migration for schema index 3.
     */
    public static final SchemaMigration value = new SchemaMigration(3);
}
