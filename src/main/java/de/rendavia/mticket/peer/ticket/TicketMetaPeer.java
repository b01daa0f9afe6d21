/*
 * Stores ticket metas in ticket_meta, one row per purchase id, under a backend key that differs
 * for the active backend's online and offline state, so the two sets of tickets stay apart. Each
 * row holds the full meta as JSON plus copies of the fields used for filtering and sorting. Reads
 * rebuild the meta from the JSON and take the template flag from its own column.
 */
package de.rendavia.mticket.peer.ticket;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.peer.PeerSqlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Table "ticket_meta": the metas of the tickets of the backend in use (as JSON), with the columns
 * they are sorted and filtered by. Newest validity first.
 */
public class TicketMetaPeer extends DatabaseTable<BaseTicketMeta> {

    /**
     * Columns; the names are the column names.
     */
    public enum MetaColumn {
        PURCHASE_ID, BACKEND_KEY, ANONYMOUS, TEMPLATE, VALIDITY_BEGIN, VALIDITY_END, META;

        @Override
        public String toString() {
            // Locale.ROOT keeps the lower-casing independent of the device language, so names such
            // as VALIDITY_BEGIN always become validity_begin.
            return name().toLowerCase(java.util.Locale.ROOT);
        }
    }

    public TicketMetaPeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    private static String backendKey() {
        // Example: for a backend with identifier "abc", online rows use "abc" and offline rows
        // "abc.offline"; switching state changes which rows every query here sees.
        return BackendManager.getActiveBackend().isOnline() ? new OnlineBackendKey().getKey() : new OfflineBackendKey().getKey();
    }

    @Override
    public String getTableName() {
        return "ticket_meta";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return MetaColumn.PURCHASE_ID.toString();
    }

    @Override
    public ContentValues addItemValues(ContentValues values, BaseTicketMeta meta) {
        values.put(MetaColumn.PURCHASE_ID.toString(), meta.getPurchaseId());
        values.put(MetaColumn.BACKEND_KEY.toString(), backendKey());
        // Booleans are stored as 1 or 0, the form createItem compares against.
        values.put(MetaColumn.ANONYMOUS.toString(), meta.isAnonymous() ? 1 : 0);
        values.put(MetaColumn.TEMPLATE.toString(), meta.hasTemplate() ? 1 : 0);
        values.put(MetaColumn.VALIDITY_BEGIN.toString(), meta.getValidityBegin());
        values.put(MetaColumn.VALIDITY_END.toString(), meta.getValidityEnd());
        values.put(MetaColumn.META.toString(), GsonProvider.getGson().toJson(meta));
        return values;
    }

    @Override
    public BaseTicketMeta createItem(Cursor cursor) {
        BaseTicketMeta meta = GsonProvider.getGson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("meta")), BaseTicketMeta.class);
        // The column value overrides whatever template flag the JSON carried.
        meta.setTemplate(cursor.getInt(cursor.getColumnIndexOrThrow("template")) == 1);
        return meta;
    }

    /**
     * The metas of the backend in use, newest validity first.
     */
    public List<BaseTicketMeta> getTicketMetas() {
        List<BaseTicketMeta> metas = new ArrayList<>();
        try (Cursor cursor = database.query(getTableName(), null, "backend_key = ?", new String[]{backendKey()}, null, null,
                "validity_begin DESC")) {
            while (cursor.moveToNext()) {
                metas.add(createItem(cursor));
            }
        }
        return metas;
    }

    public boolean hasTicketMetas() {
        try (Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM ticket_meta WHERE backend_key = ?", new String[]{backendKey()})) {
            // True only when the count for the current key is at least one; an empty table gives
            // false.
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    /**
     * The meta of the purchase; null when there is none.
     */
    public BaseTicketMeta getTicketMeta(String purchaseId) {
        try (Cursor cursor = database.query(getTableName(), null, "purchase_id = ? AND backend_key = ?",
                new String[]{purchaseId, backendKey()}, null, null, null)) {
            return cursor.moveToFirst() ? createItem(cursor) : null;
        }
    }

    /**
     * Writes the changed meta (e.g. its return trip); the number of rows changed.
     */
    public int updateMeta(BaseTicketMeta meta) {
        ContentValues values = addItemValues(new ContentValues(), meta);
        // All columns are rewritten, including backend_key from the current state. Returns 0 when
        // no row of this purchase exists under that key, since update never inserts.
        return database.update(getTableName(), values, "purchase_id = ? AND backend_key = ?", new String[]{meta.getPurchaseId(), backendKey()});
    }

    public int deleteByPurchaseIds(List<String> purchaseIds) {
        // An empty list returns 0 without touching the database.
        if (purchaseIds.isEmpty()) {
            return 0;
        }
        List<String> args = new ArrayList<>(purchaseIds);
        // The backend key goes first because its placeholder comes before the IN list. For ids
        // [p1, p2] the clause is "backend_key = ? AND purchase_id IN (?,?)" with arguments [key,
        // p1, p2].
        args.add(0, backendKey());
        StringBuilder where = new StringBuilder("backend_key = ? AND purchase_id IN (");
        PeerSqlUtils.appendPlaceholders(where, purchaseIds.size());
        where.append(")");
        return database.delete(getTableName(), where.toString(), args.toArray(new String[0]));
    }
}
