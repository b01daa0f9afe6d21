package androidx.compose.runtime.changelist;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * R8 merge bag of outlined helpers; each member is called from its own site.
 */
public final class OutlinedSteps {
    private OutlinedSteps() {
    }

    /** Runs four SQL statements in order on the database (the migrations' batched ALTERs). */
    public static void execSqlInOrder(SupportSQLiteDatabase db, String first, String second, String third, String fourth) {
        db.execSQL(first);
        db.execSQL(second);
        db.execSQL(third);
        db.execSQL(fourth);
    }

    /** A data class's hashCode step for a list field: (list's hash + the hash so far) times the factor. */
    public static int hashStepList(java.util.List<?> list, int hash, int factor) {
        return (list.hashCode() + hash) * factor;
    }

    /** A data class's toString end: the last field's value and the closing character. */
    public static String toStringEnd(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
