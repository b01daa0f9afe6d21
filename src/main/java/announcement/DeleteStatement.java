/*
 * Holds a delete of every row in one of six tables, chosen by type: 0 announcement, 1
 * announcement_read, 2 bookmarked_connection_notification_alarm_info, 3 line, 4 penalty, and any
 * other value smex_contact. The statements bind no arguments, so each execution empties the
 * selected table.
 */
package announcement;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {

    // Selects which table is cleared
    public final int type;

    public final Object dao;

    public DeleteStatement(Object dao, RoomDatabase roomDatabase, int type) {
        super(roomDatabase);
        this.type = type;
        this.dao = dao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM announcement";
            case 1:
                return "DELETE FROM announcement_read";
            case 2:
                return "delete from bookmarked_connection_notification_alarm_info";
            case 3:
                return "DELETE FROM line";
            case 4:
                return "DELETE FROM penalty";
            // Reached for every type other than 0 to 4, for example 5.
            default:
                return "DELETE FROM smex_contact";
        }
    }
}
