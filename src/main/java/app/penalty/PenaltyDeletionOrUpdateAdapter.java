/*
 * Room statement adapter for the penalty table, in which the kind picks the statement. Kind 0
 * deletes a row by uid, and any other kind updates the uid and the serialized value. createQuery
 * supplies the SQL and bind fills its placeholders from a DatabasePenalty, so the placeholder
 * positions in both methods must stay aligned.
 */
package app.penalty;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.zenbetro.info.repositories.database.entity.penalty.DatabasePenalty;
import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty;

public final class PenaltyDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public PenaltyDeletionOrUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    public final void bindEntity(SupportSQLiteStatement statement, DatabasePenalty value) {
        // Only kind 0 takes the delete path with its single placeholder, and every other value
        // falls through to the three-placeholder update.
        switch (this.kind) {
            case 0:
                statement.bindLong(1, value.uid);
                return;
            default:
                statement.bindLong(1, value.uid);
                // The penalty is turned into a string for column two, and a null result binds SQL
                // NULL so the value column can be cleared.
                String serialized = Penalty.Converter.INSTANCE.to(value.penalty);
                if (serialized == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serialized);
                }
                // The third placeholder is the WHERE uid, so the row is matched by the same uid it
                // is given.
                statement.bindLong(3, value.uid);
                return;
        }
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (DatabasePenalty) obj);
                return;
            default:
                bindEntity(statement, (DatabasePenalty) obj);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `penalty` WHERE `penalty_uid` = ?";
            default:
                // OR ABORT makes a constraint conflict abort this statement and raise an error
                // instead of silently replacing a row.
                return "UPDATE OR ABORT `penalty` SET `penalty_uid` = ?,`penalty_value` = ? WHERE `penalty_uid` = ?";
        }
    }
}
