package database;

import androidx.room.RoomDatabase;

import app.database5.EntityDeleteAdapter;
import app.database5.EntityInserter;

/**
 * The inserter is kept as dao; the delete adapter is built for its constructor effects only and is
 * not stored.
 */
public final class DatabaseAccess {
    public final RoomDatabase database;
    public final EntityInserter dao;

    public DatabaseAccess(RoomDatabase database) {
        this.database = database;
        this.dao = new EntityInserter(this, database, 1);
        new EntityDeleteAdapter(this, database, 1);
    }
}
