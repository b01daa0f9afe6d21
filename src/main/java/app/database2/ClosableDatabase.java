package app.database2;

import java.io.Closeable;

/** A database connection. */
public interface ClosableDatabase extends Closeable {
}
