package app.tooltip;

import androidx.room.RoomDatabase;

import app.database5.EntityInserter;

import datetime.DateTimeConverter;

/**
 * Holds the database handle and the adapters and converter the tooltip tasks share.
 */
public final class TooltipDao {
    public final RoomDatabase database;
    public final DateTimeConverter dateConverter;
    public final EntityInserter insertAdapter;
    public final TooltipDeleteOrUpdateAdapter deleteAdapter;

    public TooltipDao(RoomDatabase database) {
        this.database = database;
        this.dateConverter = new DateTimeConverter();
        // Kind 11 selects the insert variant inside EntityInserter.
        this.insertAdapter = new EntityInserter(this, database, 11);
        // Kind 0 is the delete adapter; TooltipWriteTask uses it for removal.
        this.deleteAdapter = new TooltipDeleteOrUpdateAdapter(this, database, 0);
        // The update adapter is built but not kept.
        new TooltipDeleteOrUpdateAdapter(this, database, 1);
    }
}
