package app.database2;

/** An SQL prepared statement. */
public interface StatementBinder {
    /** Binds an argument. */
    void bindLong(int i, Long l);
    /** Binds an argument. */
    void bindString(int i, String s);
}
