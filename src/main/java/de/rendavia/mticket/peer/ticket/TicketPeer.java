/*
 * Maps TicketData to rows of the ticket table and back, keyed by ticket_id, and offers lookups,
 * deletes and field clears by purchase id. Every write and every query by purchase id is scoped to
 * the active backend through the backend_key column. Its value is the online or the offline
 * backend key, depending on whether the active backend is online at call time; deleteOrphans alone
 * ignores that key. deleteTemplates2 groups clearTemplate calls in one transaction, and createItem
 * reads back the columns that addItemValues writes.
 */
package de.rendavia.mticket.peer.ticket;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.QueryHelper;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;
import de.rendavia.mticket.model.ticket.BaseTicketMeta;
import de.rendavia.mticket.model.ticket.TicketData;
import de.rendavia.mticket.peer.PeerSqlUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketPeer extends DatabaseTable<TicketData> {

    public static final String ID_COLUMN = TicketColumn.TICKET_ID.columnName;

    public TicketPeer(DatabaseProvider dbProvider) {
        super(dbProvider);
    }

    @Override
    public String getTableName() {
        return "ticket";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return ID_COLUMN;
    }

    /**
     * Löscht Tickets in der Datenbank anhand einer Liste von purchaseId
     *
     * @param purchaseIds Liste von purchaseIds, zu der die Tickets gelöscht werden sollen
     * @return Anzahl der gelöschten Ticket
     */
    public int deleteByPurchaseIds(List<String> purchaseIds) {
        // An empty list returns 0 without touching the database, since an IN clause with no
        // placeholders would not be valid SQL.
        if (purchaseIds.size() <= 0) {
            return 0;
        }
        // The backend key goes first and the purchase ids follow in list order, matching the
        // clause: one placeholder for backend_key, then purchaseIds.size() inside IN; ids [a, b]
        // give three args.
        List<String> args = new ArrayList<>(purchaseIds.size() + 1);
        args.add((BackendManager.getActiveBackend().isOnline()) ? new OnlineBackendKey().getKey() : new OfflineBackendKey().getKey());
        args.addAll(purchaseIds);
        StringBuilder whereClause = new StringBuilder()
                .append(TicketColumn.BACKEND_KEY.columnName + " = ? AND ")
                .append(TicketColumn.PURCHASE_ID.columnName + " IN (");
        PeerSqlUtils.appendPlaceholders(whereClause, purchaseIds.size());
        whereClause.append(")");
        // Returns the number of rows deleted; only rows carrying the active backend's key are
        // removed.
        return database.delete(getTableName(), whereClause.toString(), args.toArray(new String[args.size()]));
    }

    @Override
    public ContentValues addItemValues(ContentValues values, TicketData ticketData) {
        values.put(TicketColumn.TICKET_ID.columnName, ticketData.getTicketId());
        values.put(TicketColumn.PURCHASE_ID.columnName, ticketData.getPurchaseId());
        values.put(TicketColumn.BACKEND_KEY.columnName, (BackendManager.getActiveBackend().isOnline()) ? new OnlineBackendKey().getKey() : new OfflineBackendKey().getKey());
        values.put(TicketColumn.META.columnName, ticketData.getMeta());
        values.put(TicketColumn.META_SIGNATURE.columnName, ticketData.getMetaSignature());
        values.put(TicketColumn.TEMPLATE.columnName, ticketData.getTemplate());
        values.put(TicketColumn.TEMPLATE_SIGNATURE.columnName, ticketData.getTemplateSignature());
        values.put(TicketColumn.CERTIFICATE.columnName, ticketData.getCertificate());
        values.put(TicketColumn.AZTEC_CONTENT.columnName, ticketData.getAztecContent());
        return values;
    }

    /**
     * Loescht Templates und digitale Signaturen aus der Datenbank (falls vorhanden)
     *
     * @param ticketMetas Tickets, deren Templates geloescht werden sollen
     * @return int Anzahl der erfolgreich geloeschten Tickets
     */
    public int deleteTemplates2(List<BaseTicketMeta> ticketMetas) {

        // Sums the rows each clearTemplate call updated; a meta without a purchase id adds 0.
        int result = 0;

        // All clears run in one transaction; if any throws, the exception is logged and not
        // rethrown, setTransactionSuccessful is skipped and endTransaction rolls back every clear
        // made in this call.
        database.beginTransaction();
        try {
            for (BaseTicketMeta meta : ticketMetas) {
                result += clearTemplate(meta.getPurchaseId());
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            LogCat.e(TicketPeer.class.getSimpleName(),
                    e.getClass().getSimpleName() + " in deleteTemplates(List<BaseTicketMeta>): " +
                            e.getMessage());
        } finally {
            database.endTransaction();
        }
        return result;
    }

    @Override
    public TicketData createItem(Cursor c) {
        TicketData t = new TicketData();

        t.setTicketId(c.getString(c.getColumnIndex(TicketColumn.TICKET_ID.columnName)));
        t.setPurchaseId(c.getString(c.getColumnIndex(TicketColumn.PURCHASE_ID.columnName)));
        t.setBackendKey(c.getString(c.getColumnIndex(TicketColumn.BACKEND_KEY.columnName)));
        t.setMeta(c.getString(c.getColumnIndex(TicketColumn.META.columnName)));
        t.setMetaSignature(c.getString(c.getColumnIndex(TicketColumn.META_SIGNATURE.columnName)));
        t.setTemplate(c.getString(c.getColumnIndex(TicketColumn.TEMPLATE.columnName)));
        t.setTemplateSignature(c.getString(c.getColumnIndex(TicketColumn.TEMPLATE_SIGNATURE.columnName)));
        t.setCertificate(c.getString(c.getColumnIndex(TicketColumn.CERTIFICATE.columnName)));
        t.setAztecContent(c.getString(c.getColumnIndex(TicketColumn.AZTEC_CONTENT.columnName)));
        return t;
    }

    public TicketData findByPurchaseId(String purchaseId) {
        // purchase_id comes before backend_key in this clause, so whereArgs lists the purchase id
        // first.
        String whereClause = QueryHelper.buildWhereClause(new StringBuilder().append(TicketColumn.PURCHASE_ID.columnName).append(" = ? AND "),
                TicketColumn.BACKEND_KEY.columnName, " = ?");
        String[] whereArgs = {purchaseId, (BackendManager.getActiveBackend().isOnline()) ? new OnlineBackendKey().getKey() : new OfflineBackendKey().getKey()};
        Cursor c = null;

        try {
            c = database.query(getTableName(), null, whereClause, whereArgs, null, null, null);

            // Only the first matching row is returned, and null when none matches; the finally
            // block closes the cursor on both paths.
            if (c.moveToFirst()) {
                return createItem(c);
            }
        } finally {
            if (c != null)
                c.close();
        }

        return null;
    }

    /**
     * Loescht verwaiste Tickets aus der Datenbank
     *
     * @return int Anzahl der erfolgreich geloeschten Tickets
     */
    @Override
    public int deleteOrphans() {
        // Deletes ticket rows whose purchase id is not among those the subquery selects from
        // ticket_meta, filtered on its ANONYMOUS column, across all backend keys. Under SQL rules,
        // if the subquery yields a NULL purchase id, NOT IN is never true and nothing is deleted.
        String subQuery = "SELECT " + TicketMetaPeer.MetaColumn.PURCHASE_ID + " FROM ticket_meta WHERE " + TicketMetaPeer.MetaColumn.ANONYMOUS;
        String whereClause = TicketColumn.PURCHASE_ID.columnName + " NOT IN (" + subQuery + ")";
        return database.delete(getTableName(), whereClause, null);
    }

    public int clearTemplate(String purchaseId) {
        // A null purchase id returns 0 without running a query.
        if (purchaseId == null) {
            return 0;
        }
        ContentValues values = new ContentValues();
        // Template and template signature become SQL NULL, while the row itself, meta, certificate
        // and Aztec content stay.
        values.putNull(TicketColumn.TEMPLATE.columnName);
        values.putNull(TicketColumn.TEMPLATE_SIGNATURE.columnName);

        String whereClause = QueryHelper.buildWhereClause(new StringBuilder().append(TicketColumn.BACKEND_KEY.columnName).append(" = ? AND "),
                TicketColumn.PURCHASE_ID.columnName, " = ?");
        // Here backend_key comes first in the clause, so the args order is the reverse of
        // findByPurchaseId.
        String[] whereArgs = {(BackendManager.getActiveBackend().isOnline()) ? new OnlineBackendKey().getKey() : new OfflineBackendKey().getKey(), purchaseId};
        return database.update(getTableName(), values, whereClause, whereArgs);
    }

    public void clearAztecContent(String purchaseId) {
        ContentValues values = new ContentValues();
        // The Aztec content is set to an empty string rather than NULL, and the update count is
        // discarded.
        values.put(TicketColumn.AZTEC_CONTENT.columnName, "");
        String whereClause = QueryHelper.buildWhereClause(new StringBuilder().append(TicketColumn.PURCHASE_ID.columnName).append(" = ? AND "),
                TicketColumn.BACKEND_KEY.columnName, " = ?");
        String[] whereArgs = {purchaseId, (BackendManager.getActiveBackend().isOnline()) ? new OnlineBackendKey().getKey() : new OfflineBackendKey().getKey()};
        database.update(getTableName(), values, whereClause, whereArgs);
    }

    /**
     * Maps each field of a ticket row to its SQLite column name, used both for writing values and
     * reading cursors.
     */
    public enum TicketColumn {
        TICKET_ID("ticket_id"),
        PURCHASE_ID("purchase_id"),
        BACKEND_KEY("backend_key"),
        META("meta"),
        META_SIGNATURE("meta_signature"),
        TEMPLATE("template"),
        TEMPLATE_SIGNATURE("template_signature"),
        CERTIFICATE("certificate"),
        AZTEC_CONTENT("aztec_content");

        public String columnName;

        TicketColumn(String name) {
            columnName = name;
        }
    }
}
