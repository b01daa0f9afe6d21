package app.database.migration;

public abstract class IndexHolder24 {
    /**
     * Migration for schema index 24.
     */
    public static final SchemaMigration value = new SchemaMigration(24);
}
