package app.tooltip;

import androidx.room.RoomDatabase;

import app.database5.EntityInserter;

/**
 * Builds the adapters once per database; every write done through this DAO reuses them.
 */
public final class ReleaseNotesTooltipDao {
    public final RoomDatabase database;
    public final EntityInserter insertAdapter;
    public final ReleaseNotesTooltipDeleteUpdateAdapter updateAdapter;

    public ReleaseNotesTooltipDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInserter(this, database, 14);
        // The delete adapter is created but not kept.
        new ReleaseNotesTooltipDeleteUpdateAdapter(database, 0);
        // Mode 1 picks the UPDATE statement that the write task's update path relies on.
        this.updateAdapter = new ReleaseNotesTooltipDeleteUpdateAdapter(database, 1);
    }
}
