package lib.base.data.rss.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database of news channels (table "rsschannels": id, title, url, the subscription id
 * of the channel's push messages "pushId", and "hasUnread" once a push message told of new items).
 */
public final class RssDatabaseHelper extends SQLiteOpenHelper {

    public static final String NAME = "rss.db";
    private static RssDatabaseHelper instance;

    private RssDatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    public static synchronized RssDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new RssDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE rsschannels (id TEXT PRIMARY KEY, title TEXT, url TEXT, pushId TEXT, hasUnread INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
