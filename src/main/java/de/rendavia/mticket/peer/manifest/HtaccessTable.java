/*
 * Persists HTTP authentication credentials in the htaccess_storage table and looks them up either
 * by host and realm or by the protocol, port and host of a URL. Protocol, port, host and realm are
 * stored as plain values, while username and password pass through CredentialCipher with a
 * CipherContext built from the same entry, on write in addItemValues and on read in createItem.
 * Both finders run a query, map each row through createItem and close the cursor in a finally
 * block.
 */
package de.rendavia.mticket.peer.manifest;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.QueryHelper;
import de.rendavia.mticket.crypto.CipherContext;
import de.rendavia.mticket.crypto.CredentialCipher;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.DatabaseTable;
import de.rendavia.mticket.model.manifest.HtaccessEntry;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HtaccessTable extends DatabaseTable {
    /**
     * Exposed so other code can name the key column without the enum; getPrimaryKeyColumn and
     * createItem use it as well.
     */
    public static final String htaccessIdColumn = HtaccessColumn.HTACCESS_ID.columnName;

    public enum HtaccessColumn {
        HTACCESS_ID("htaccess_id"),
        PROTOCOL("protocol"),
        PORT("port"),
        HOST("host"),
        REALM("realm"),
        USERNAME("username"),
        PASSWORD("password");
        
        public String columnName;

        private HtaccessColumn(String columnName2) {
            this.columnName = columnName2;
        }
    }

    public HtaccessTable(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    @Override
    public String getTableName() {
        return "htaccess_storage";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return htaccessIdColumn;
    }

    @Override
    public ContentValues addItemValues(ContentValues contentValues, Object item) {
        HtaccessEntry entry = (HtaccessEntry) item;
        // The id is not written here; only the connection fields and the two encrypted credentials
        // go into the values.
        contentValues.put(HtaccessColumn.PROTOCOL.columnName, entry.getProtocol());
        contentValues.put(HtaccessColumn.PORT.columnName, Integer.valueOf(entry.getPort()));
        contentValues.put(HtaccessColumn.HOST.columnName, entry.getHost());
        contentValues.put(HtaccessColumn.REALM.columnName, entry.getRealm());
        // One context built from the entry serves both fields, so username and password are
        // encrypted under the same entry-derived context.
        CipherContext cipherContext = new CipherContext(entry);
        contentValues.put(HtaccessColumn.USERNAME.columnName, CredentialCipher.encrypt(entry.getUsername(), cipherContext));
        contentValues.put(HtaccessColumn.PASSWORD.columnName, CredentialCipher.encrypt(entry.getPassword(), cipherContext));
        return contentValues;
    }

    @Override
    public HtaccessEntry createItem(Cursor cursor) {
        HtaccessEntry entry = new HtaccessEntry();
        entry.setId(cursor.getInt(cursor.getColumnIndex(htaccessIdColumn)));
        entry.setProtocol(cursor.getString(cursor.getColumnIndex(HtaccessColumn.PROTOCOL.columnName)));
        entry.setPort(cursor.getInt(cursor.getColumnIndex(HtaccessColumn.PORT.columnName)));
        entry.setHost(cursor.getString(cursor.getColumnIndex(HtaccessColumn.HOST.columnName)));
        entry.setRealm(cursor.getString(cursor.getColumnIndex(HtaccessColumn.REALM.columnName)));
        // The context is created only after the plain columns have been copied into the entry,
        // since it is built from that entry.
        CipherContext cipherContext = new CipherContext(entry);
        entry.setUsername(CredentialCipher.decrypt(cursor.getString(cursor.getColumnIndex(HtaccessColumn.USERNAME.columnName)), cipherContext));
        entry.setPassword(CredentialCipher.decrypt(cursor.getString(cursor.getColumnIndex(HtaccessColumn.PASSWORD.columnName)), cipherContext));
        return entry;
    }

    /**
     * Returns every row whose host and realm both match, possibly several; no match gives an empty
     * list.
     */
    public List<HtaccessEntry> findByHostAndRealm(String host, String realm) {
        List<HtaccessEntry> resultEntries = new ArrayList<>(4);
        // Assembles the clause from host, " = ? AND ", realm and " = ?", whose two placeholders
        // bind to whereArgs in that order.
        String where = QueryHelper.buildString(new StringBuilder().append(HtaccessColumn.HOST.columnName).append(" = ? AND "), HtaccessColumn.REALM.columnName, " = ?");
        String[] whereArgs = {host, realm};
        Cursor cursor = null;
        try {
            // A null column list selects all columns, which createItem needs since it reads every
            // field.
            cursor = database.query("htaccess_storage", null, where, whereArgs, null, null, null);
            while (cursor.moveToNext()) {
                resultEntries.add(createItem(cursor));
            }
            return resultEntries;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public List<HtaccessEntry> findByUrl(URL url) {
        // URL.getPort returns -1 when the URL names no port, so the scheme's default is used; an
        // https URL without a port is matched against rows stored with port 443.
        int port = url.getPort();
        if (port == -1) {
            port = url.getDefaultPort();
        }
        // Argument order must follow the clause below: protocol, then the port as a string, then
        // host.
        String[] whereArgs = {url.getProtocol(), String.valueOf(port), url.getHost()};
        List<HtaccessEntry> resultEntries = new ArrayList<>(4);
        String where = QueryHelper.buildString(new StringBuilder().append(HtaccessColumn.PROTOCOL.columnName).append(" = ? AND ")
                .append(HtaccessColumn.PORT.columnName).append(" = ? AND "), HtaccessColumn.HOST.columnName, " = ?");
        Cursor cursor = null;
        try {
            cursor = database.query("htaccess_storage", null, where, whereArgs, null, null, null);
            while (cursor.moveToNext()) {
                resultEntries.add(createItem(cursor));
            }
            return resultEntries;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
