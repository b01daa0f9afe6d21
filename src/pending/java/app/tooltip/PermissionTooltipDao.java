package app.tooltip;

import androidx.room.RoomDatabase;

import app.database5.EntityInserter;

import de.zenbetro.info.repositories.database.converter.CoordinateConverter;

/**
 * Holds the database, the insert and update adapters, and the converter instance that permission
 * tooltip helpers dereference.
 */
public final class PermissionTooltipDao {
    public final RoomDatabase database;
    public final EntityInserter insertAdapter;
    public final PermissionTooltipUpdateAdapter updateAdapter;
    public final CoordinateConverter coordinateConverter = new CoordinateConverter();

    public PermissionTooltipDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The number selects which entity variant EntityInserter builds for this DAO.
        this.insertAdapter = new EntityInserter(this, roomDatabase, 13);
        // The deletion adapter is created but not kept
        new PermissionTooltipUpdateAdapter(this, roomDatabase, 0);
        this.updateAdapter = new PermissionTooltipUpdateAdapter(this, roomDatabase, 1);
    }
}
