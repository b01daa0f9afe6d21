/*
 * Maps TicketUser objects to rows of the ticket_user table for BasePeer: addItemValues flattens a
 * user into columns and createItem rebuilds one from a cursor. The whole values map is stored as
 * JSON in ticket_values, with first_name and last_name also copied into columns of their own; only
 * the id, the JSON and the photo are read back. Rows are keyed by id, and insert writes the stored
 * id back into the item.
 */
package de.rendavia.mticket.peer.ticketuser;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.ticketuser.TicketUser;
import de.rendavia.mticket.peer.BasePeer;

import java.util.HashMap;
import java.util.List;

/**
 * Table "ticket_user": the people tickets are personalised for, with their values (JSON) and photo.
 */
public class TicketUserPeer extends BasePeer<TicketUser> {

    private static final String[] COLUMNS = {"id", "first_name", "last_name", "ticket_values", "photo"};

    public TicketUserPeer(Context context, DatabaseProvider databaseProvider) {
        super(context, databaseProvider);
    }

    @Override
    public String getTableName() {
        return "ticket_user";
    }

    @Override
    public String getPrimaryKeyColumn() {
        return "id";
    }

    @Override
    public String[] getAllColumns() {
        return COLUMNS;
    }

    @Override
    public String[] appendPrimaryKeyValue(StringBuilder sb, Object item) {
        sb.append("?");
        return new String[]{String.valueOf(((TicketUser) item).getId())};
    }

    @Override
    public String[] appendPrimaryKeyList(StringBuilder sb, List items) {
        String[] ids = new String[items.size()];
        for (int i = 0; i < ids.length; i++) {
            // Example: three users give "?,?,?" and three id strings in the same order; an empty
            // list appends nothing and returns an empty array.
            sb.append(i == 0 ? "?" : ",?");
            ids[i] = String.valueOf(((TicketUser) items.get(i)).getId());
        }
        return ids;
    }

    @Override
    public void addItemValues(ContentValues values, Object item) {
        TicketUser user = (TicketUser) item;
        // A negative id leaves the id column out of the values, so the stored id is not taken from
        // the item.
        if (user.getId() >= 0) {
            values.put("id", user.getId());
        }
        values.put("first_name", user.getValues().get("first_name"));
        values.put("last_name", user.getValues().get("last_name"));
        // The full map goes in, name entries included, so createItem can restore every value from
        // this one column.
        values.put("ticket_values", GsonProvider.getGson().toJson(user.getValues()));
        values.put("photo", user.getPhotoBytes());
    }

    @Override
    public void addConstraints(ContentValues constraints) {
    }

    @Override
    public String[] appendConstraints(StringBuilder sb) {
        return null;
    }

    @Override
    public Object createItem(Cursor cursor) {
        HashMap<String, String> values = GsonProvider.getGson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("ticket_values")),
                TicketUser.PERSONALIZATION_TYPE);
        return new TicketUser(cursor.getLong(cursor.getColumnIndexOrThrow("id")), values,
                cursor.getBlob(cursor.getColumnIndexOrThrow("photo")));
    }

    /**
     * Stores the person; the id it is stored under (a new one for a new person).
     */
    @Override
    public long insert(Object item) {
        // The item then carries the id the base insert returned, so the caller's object matches
        // its row.
        long id = super.insert(item);
        ((TicketUser) item).setId(id);
        return id;
    }

    public TicketUser findById(long id) {
        // The probe user has only its id set, the one field appendPrimaryKeyValue reads.
        return query(new TicketUser(id, null, null));
    }

    /**
     * A stored person with the same values (another id), so that the same person is not stored
     * twice; null when there is none.
     */
    public TicketUser findMatching(TicketUser user) {
        // Loads the stored users and returns the first whose value map equals the given one entry
        // by entry; ids are not compared.
        for (TicketUser stored : queryAll(null, true, null)) {
            if (stored.getValues().equals(user.getValues())) {
                return stored;
            }
        }
        return null;
    }
}
