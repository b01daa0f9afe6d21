/*
 * Opens the library's single SQLite database through a lazily created, process-wide
 * SQLiteOpenHelper and lays down the whole schema the first time the file is created. Tables whose
 * rows belong to a backend use a composite primary key with the backend column, so the same
 * purchase, product, resource or location id can be stored once per backend. A table helper's
 * insert with CONFLICT_REPLACE then replaces only the row of that id and backend. The favourite
 * and top-seller tables instead get AUTOINCREMENT ids, which the ordered table helper uses as its
 * row key.
 */
package de.rendavia.mticket.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's database ("mticket.db"): tickets and their metas, the product catalogue, the
 * customer's storages, favourites and top sellers, the manifest's messages, semesters, holidays
 * and credentials, resources, locations, widgets, ticket users, connect servers, invocations and
 * the log book. One instance per process.
 */
public class DatabaseProvider extends SQLiteOpenHelper {

    /**
     * Handed to SQLiteOpenHelper; when a stored file has a lower version, the helper calls
     * onUpgrade instead of onCreate.
     */
    private static final int VERSION = 1;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DatabaseProvider instance;

    /**
     * Run in this order by onCreate. "from", "to" and "end" are quoted because they are SQL
     * keywords and would not parse as bare column names.
     */
    private static final String[] SCHEMA = {
            "CREATE TABLE ticket (ticket_id TEXT, purchase_id TEXT NOT NULL, backend_key TEXT NOT NULL, meta TEXT,"
                    + " meta_signature TEXT, template TEXT, template_signature TEXT, certificate TEXT, aztec_content TEXT,"
                    + " PRIMARY KEY (purchase_id, backend_key))",
            "CREATE TABLE ticket_meta (purchase_id TEXT NOT NULL, backend_key TEXT NOT NULL, anonymous INTEGER DEFAULT 0,"
                    + " template INTEGER DEFAULT 0, validity_begin INTEGER, validity_end INTEGER, meta TEXT,"
                    + " PRIMARY KEY (purchase_id, backend_key))",
            "CREATE TABLE product (product_identifier TEXT NOT NULL, backend_key TEXT NOT NULL, name TEXT, data TEXT,"
                    + " PRIMARY KEY (product_identifier, backend_key))",
            "CREATE TABLE storage (storage_name_and_key TEXT PRIMARY KEY, name TEXT, key TEXT, value TEXT, updated_at INTEGER)",
            "CREATE TABLE favorite (favorite_id INTEGER PRIMARY KEY AUTOINCREMENT, backend_key TEXT, favorite_order INTEGER,"
                    + " favorite_name TEXT, favorite_product_id TEXT, favorite_product_identifier TEXT, product_ref TEXT,"
                    + " product_path TEXT, favorite_field_values TEXT, favorite_field_summary TEXT, next_action_type TEXT,"
                    + " next_action TEXT)",
            "CREATE TABLE personal_top_seller (personal_top_seller_id INTEGER PRIMARY KEY AUTOINCREMENT, backend_key TEXT,"
                    + " customer_code TEXT, personal_top_seller_order INTEGER, personal_top_seller_name TEXT,"
                    + " personal_top_seller_ticket_description TEXT, personal_top_seller_product_identifier TEXT,"
                    + " personal_top_seller_parameters TEXT, personal_top_seller_parameters_hash TEXT,"
                    + " personal_top_seller_weight TEXT, next_action_type TEXT, next_action TEXT)",
            "CREATE TABLE message (id TEXT PRIMARY KEY, \"from\" INTEGER, \"to\" INTEGER, type TEXT, interval TEXT, title TEXT,"
                    + " content TEXT, actions TEXT)",
            "CREATE TABLE message_history (id TEXT PRIMARY KEY, lastShownDate INTEGER, lastShownSessionId TEXT,"
                    + " lastCancelDate INTEGER, lastCancelSessionId TEXT, neverShowAgain INTEGER DEFAULT 0)",
            "CREATE TABLE semester (semester_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, semester_type INTEGER,"
                    + " begin INTEGER, \"end\" INTEGER)",
            "CREATE TABLE holidays (holidays_id INTEGER PRIMARY KEY AUTOINCREMENT, holidays TEXT)",
            "CREATE TABLE htaccess_storage (htaccess_id INTEGER PRIMARY KEY AUTOINCREMENT, protocol TEXT, port INTEGER,"
                    + " host TEXT, realm TEXT, username TEXT, password TEXT)",
            "CREATE TABLE resource (identifier TEXT NOT NULL, backend TEXT NOT NULL, hash TEXT, mimetype TEXT, size INTEGER,"
                    + " url TEXT, PRIMARY KEY (identifier, backend))",
            "CREATE TABLE resource_hash (backend TEXT PRIMARY KEY, hash TEXT)",
            "CREATE TABLE location (id TEXT NOT NULL, type INTEGER, name TEXT, region TEXT, complete_name TEXT, lat REAL,"
                    + " lon REAL, time INTEGER, backend TEXT NOT NULL, PRIMARY KEY (id, backend))",
            "CREATE TABLE app_widget (widget_id INTEGER PRIMARY KEY, width INTEGER)",
            "CREATE TABLE app_widget_item (id INTEGER PRIMARY KEY AUTOINCREMENT, position INTEGER, widget_id INTEGER,"
                    + " type INTEGER, object_id TEXT, data TEXT, title TEXT, description TEXT, price_info TEXT)",
            "CREATE TABLE ticket_user (id INTEGER PRIMARY KEY AUTOINCREMENT, first_name TEXT, last_name TEXT, ticket_values TEXT,"
                    + " photo BLOB)",
            "CREATE TABLE tconnect_server (server_id TEXT PRIMARY KEY, backend TEXT, data TEXT)",
            "CREATE TABLE invocation (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, data TEXT)",
            "CREATE TABLE log (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, type TEXT, data TEXT)",
    };

    /**
     * getInstance always passes "mticket.db"; same-package code can open a database file under
     * another name with this constructor.
     */
    DatabaseProvider(Context context, String name) {
        super(context, name, null, VERSION);
    }

    /**
     * synchronized so two threads calling at once cannot build two helpers on the same file.
     */
    public static synchronized DatabaseProvider getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the singleton holds no
            // activity alive.
            instance = new DatabaseProvider(context.getApplicationContext(), "mticket.db");
        }
        return instance;
    }

    /**
     * SQLiteOpenHelper calls this once, when the first getWritableDatabase or getReadableDatabase
     * finds no database file. The table helpers' constructors make that call, and the helper wraps
     * onCreate in a transaction, so a failing statement leaves no partial schema.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : SCHEMA) {
            db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
