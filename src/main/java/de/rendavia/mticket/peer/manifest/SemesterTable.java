/*
 * Maps Semester objects to rows of the semester table and back, with begin and end stored as long
 * values and the type as an integer. getSemestersByType reads either all semesters or only those
 * of one type, building each one through createItem.
 */
package de.rendavia.mticket.peer.manifest;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;
import de.rendavia.mticket.model.manifest.Semester;

import java.util.ArrayList;
import java.util.List;

public class SemesterTable extends DatabaseTable {

    public enum SemesterColumn {
        NAME("name"),
        SEMESTER_TYPE("semester_type"),
        BEGIN("begin"),
        END("end");
        
        public String columnName;

        private SemesterColumn(String columnName2) {
            this.columnName = columnName2;
        }
    }

    public SemesterTable(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    @Override
    public String getTableName() {
        return "semester";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return "semester_id";
    }

    @Override
    public ContentValues addItemValues(ContentValues values, Object model) {
        Semester semester = (Semester) model;
        values.put(SemesterColumn.NAME.columnName, semester.getName());
        values.put(SemesterColumn.SEMESTER_TYPE.columnName, Integer.valueOf(semester.getSemesterType()));
        values.put(SemesterColumn.BEGIN.columnName, Long.valueOf(semester.getBegin()));
        values.put(SemesterColumn.END.columnName, Long.valueOf(semester.getEnd()));
        // The id is written only when it is zero or positive; a negative id leaves semester_id out
        // of the values.
        if (semester.getId() >= 0) {
            values.put("semester_id", Integer.valueOf(semester.getId()));
        }
        return values;
    }

    @Override
    public Semester createItem(Cursor cursor) {
        Semester semester = new Semester();
        semester.setId(cursor.getInt(cursor.getColumnIndex("semester_id")));
        semester.setSemesterType(cursor.getInt(cursor.getColumnIndex(SemesterColumn.SEMESTER_TYPE.columnName)));
        semester.setName(cursor.getString(cursor.getColumnIndex(SemesterColumn.NAME.columnName)));
        semester.setBegin(cursor.getLong(cursor.getColumnIndex(SemesterColumn.BEGIN.columnName)));
        semester.setEnd(cursor.getLong(cursor.getColumnIndex(SemesterColumn.END.columnName)));
        return semester;
    }

    /**
     * A type of 0 means no filter: where and whereArgs stay null and every semester is returned.
     * Any other value filters on it, so type 2 binds the single argument "2".
     */
    public List<Semester> getSemestersByType(int semesterType) {
        Cursor cursor = null;
        String where = null;
        String[] whereArgs = null;
        if (semesterType != 0) {
            StringBuilder b = new StringBuilder();
            b.append(SemesterColumn.SEMESTER_TYPE).append(" = ?");
            where = b.toString();
            whereArgs = new String[]{String.valueOf(semesterType)};
        }
        try {
            // The result list is built inside the try so the cursor is closed in finally whether
            // mapping the rows succeeds or throws.
            cursor = database.query("semester", null, where, whereArgs, null, null, null);
            List<Semester> semesterList = new ArrayList<>();
            while (cursor.moveToNext()) {
                semesterList.add(createItem(cursor));
            }
            return semesterList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
