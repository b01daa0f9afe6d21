/*
 * Supplies the SQL and bindings for deleting or updating one line row, chosen by kind. createQuery
 * returns the statement text. For each entity passed to handle or handleMultiple, the base adapter
 * calls bind, which sends the entity to bindValues to fill the ? placeholders.
 */
package app.database.favorites;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.line.FavoriteLine;

// kind 0 deletes a line by uid, any other kind updates all columns
public final class FavoriteLineDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;
    public final FavoriteLineDao dao;

    public FavoriteLineDeleteOrUpdateAdapter(FavoriteLineDao favoriteLineDao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
        this.dao = favoriteLineDao;
    }

    /**
     * Placeholder indices are 1-based and follow createQuery's text. Kind 0 has only the WHERE
     * uid, while the UPDATE has seven SET values followed by the WHERE uid at index 8.
     */
    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, FavoriteLine favoriteLine) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.bindLong(1, favoriteLine.getUid());
                return;
            default:
                supportSQLiteStatement.bindLong(1, favoriteLine.getUid());
                supportSQLiteStatement.bindString(2, favoriteLine.getName());
                supportSQLiteStatement.bindString(3, favoriteLine.getLineId());
                supportSQLiteStatement.bindString(4, favoriteLine.getLineKey());
                FavoriteLineDao favoriteLineDao = this.dao;
                // When the converter returns null, the column is bound as SQL NULL. Otherwise the
                // Long is unboxed and bound as a number.
                Long l = favoriteLineDao.converter.to(favoriteLine.getTransportationType());
                if (l == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, l.longValue());
                }
                supportSQLiteStatement.bindLong(6, favoriteLine.getColor());
                supportSQLiteStatement.bindLong(7, favoriteLine.getSortIndex());
                // The uid is bound twice, as the new value at 1 and as the match at 8, so an
                // update keeps the row on the same uid.
                supportSQLiteStatement.bindLong(8, favoriteLine.getUid());
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both kinds go to bindValues, which makes the kind split itself.
        switch (this.kind) {
            case 0:
                bindValues(supportSQLiteStatement, (FavoriteLine) obj);
                return;
            default:
                bindValues(supportSQLiteStatement, (FavoriteLine) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `line` WHERE `line_uid` = ?";
            default:
                // OR ABORT makes a constraint conflict throw and undoes only this statement.
                // Inside FavoriteLineDao.updateAll, that throw also skips
                // setTransactionSuccessful, so the whole batch rolls back.
                return "UPDATE OR ABORT `line` SET `line_uid` = ?,`line_name` = ?,`line_id` = ?,`line_key` = ?,`line_transportation_type` = ?,`line_color` = ?,`line_sort_index` = ? WHERE `line_uid` = ?";
        }
    }
}
