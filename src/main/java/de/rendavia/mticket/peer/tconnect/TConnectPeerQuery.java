/*
 * Supplies BasePeer with the tconnect_server table's layout: rows keyed by server id and scoped to
 * the active backend's identifier, with each server kept as JSON in the data column. BasePeer's
 * query, insert and delete build their SQL from these hooks.
 */
package de.rendavia.mticket.peer.tconnect;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.tconnect.TConnectServer;
import de.rendavia.mticket.peer.BasePeer;

import java.util.List;

/**
 * Table "tconnect_server": the partner services the backend in use lets customers log in with.
 */
public class TConnectPeerQuery extends BasePeer<TConnectServer> {

    private static final String[] COLUMNS = {"server_id", "backend", "data"};

    public TConnectPeerQuery(Context context, DatabaseProvider databaseProvider) {
        super(context, databaseProvider);
    }

    private static String backend() {
        return BackendManager.getActiveBackend().getIdentifier();
    }

    @Override
    public String getTableName() {
        return "tconnect_server";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return "server_id";
    }

    @Override
    public String[] getAllColumns() {
        return COLUMNS;
    }

    @Override
    public String[] appendPrimaryKeyValue(StringBuilder sb, Object item) {
        // BasePeer has already written "server_id = ", so this adds the placeholder and returns
        // its argument. Queries end up as "server_id = ? AND backend = ?" with arguments [id,
        // backend].
        sb.append("?");
        return new String[]{((TConnectServer) item).getServerId()};
    }

    @Override
    public String[] appendPrimaryKeyList(StringBuilder sb, List items) {
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            // Example: three servers give "?,?,?" and their three ids in list order; an empty list
            // adds nothing and returns an empty array.
            sb.append(i == 0 ? "?" : ",?");
            ids[i] = ((TConnectServer) items.get(i)).getServerId();
        }
        return ids;
    }

    @Override
    public void addItemValues(ContentValues values, Object item) {
        // The backend column is left to addConstraints, which BasePeer.insert calls right after
        // this.
        values.put("server_id", ((TConnectServer) item).getServerId());
        values.put("data", GsonProvider.getGson().toJson(item));
    }

    @Override
    public void addConstraints(ContentValues constraints) {
        constraints.put("backend", backend());
    }

    @Override
    public String[] appendConstraints(StringBuilder sb) {
        appendAnd(sb).append("backend = ?");
        return new String[]{backend()};
    }

    @Override
    public Object createItem(Cursor cursor) {
        return GsonProvider.getGson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("data")), TConnectServer.class);
    }
}
