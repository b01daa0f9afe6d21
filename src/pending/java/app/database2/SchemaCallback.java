package app.database2;

import database2.RoomDatabaseBuilder;

/** The database schema. */
public interface SchemaCallback {
    /** Returns the current database version. */
    int getVersion();

    /** Runs when creating a new database. */
    void     onCreate(RoomDatabaseBuilder builder);
    /** Runs when performing a schema upgrade. */
    void     onUpgrade(RoomDatabaseBuilder builder, int fromVersion, int toVersion);
}
