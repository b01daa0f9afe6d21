package app.database.favorites;

import androidx.room.RoomDatabase;

import app.database5.EntityInserter;

import announcement.DeleteStatement;

import de.zenbetro.info.common.line.TransportationTypeConverter;

public final class FavoriteLineDao {
    public final RoomDatabase database;
    public final EntityInserter insertAdapter;
    public final FavoriteLineDeleteOrUpdateAdapter deleteAdapter;
    public final FavoriteLineDeleteOrUpdateAdapter updateAdapter;
    public final TransportationTypeConverter converter = new TransportationTypeConverter();

    public FavoriteLineDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The kind numbers choose the behaviour: 0 makes the delete adapter and 1 makes the update
        // adapter.
        this.insertAdapter = new EntityInserter(this, roomDatabase, 5);
        this.deleteAdapter = new FavoriteLineDeleteOrUpdateAdapter(this, roomDatabase, 0);
        this.updateAdapter = new FavoriteLineDeleteOrUpdateAdapter(this, roomDatabase, 1);
        // created but not kept
        new DeleteStatement(this, roomDatabase, 3);
    }
}
