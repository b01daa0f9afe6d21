/*
 * Maps Favorite objects to and from rows of the favorite table and runs the queries the app needs
 * on them. Every query is scoped to the active backend's identifier, except the lookup by id.
 * toContentValues and fromCursor are a matching pair of converters: the product identifier and the
 * next action are stored as JSON text and parsed back with the shared Gson instance, while the
 * next action's type is also kept in its own column so SQL can filter on it. Each query opens a
 * Cursor and closes it in a finally block, so callers only get plain objects or values. After
 * changing favorites, callers can use sendChangeBroadcast so listeners for changeAction can react.
 */
package de.rendavia.mticket.peer.product;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.BaseTable;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.Favorite;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.NextAction;

import java.util.ArrayList;

/**
 * Supplies the table name, id column, order column, key and converters that BaseTable declares,
 * for favorite rows.
 */
public class FavoriteProductTable extends BaseTable {

    /**
     * Resolves to "favorite_id" and is shared by getIdColumnName and toContentValues, so the id
     * column is named in one place.
     */
    public static final String idColumn = FavoriteProductTable.FavoriteColumn.FAVORITE_ID.columnName;
    /**
     * Built from the fully qualified class name plus ".CHANGE", so it differs from
     * PersonalTopSellerTable.changeAction and from other classes' actions.
     */
    public static final String changeAction = FavoriteProductTable.class.getName() + ".CHANGE";

    public FavoriteProductTable(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * Each constant carries its SQL column name in columnName. Queries and converters use these
     * strings, not the constant names, so each string must match the table's actual column.
     */
    public enum FavoriteColumn {
        FAVORITE_ID("favorite_id"),
        BACKEND_KEY("backend_key"),
        FAVORITE_ORDER("favorite_order"),
        FAVORITE_NAME("favorite_name"),
        FAVORITE_PRODUCT_ID_OLD("favorite_product_id"),
        FAVORITE_PRODUCT_IDENTIFIER("favorite_product_identifier"),
        PRODUCT_REF("product_ref"),
        PRODUCT_PATH("product_path"),
        @Deprecated
        FAVORITE_FIELD_VALUES("favorite_field_values"),
        FAVORITE_FIELD_SUMMARY("favorite_field_summary"),
        NEXT_ACTION_TYPE("next_action_type"),
        NEXT_ACTION("next_action");

        public String columnName;

        FavoriteColumn(String columnName) {
            this.columnName = columnName;
        }
    }

    @Override
    public String getTableName() {
        return "favorite";
    }

    @Override
    public String getOrderColumnName() {
        return FavoriteProductTable.FavoriteColumn.FAVORITE_ORDER.columnName;
    }

    /**
     * Returns the favorite's id as text, for example "7" for id 7, or "-1" for a null item. Any
     * non-null item must be a Favorite, or the cast throws ClassCastException.
     */
    @Override
    public String getKey(Object item) {
        Integer key = -1;
        if (item != null) {
            key = ((Favorite) item).getId();
        }
        return key.toString();
    }

    /**
     * Only the active backend's rows count. MAX always yields one row, whose value is SQL NULL
     * when no favorite matches, and the isNull check catches that. With orders 0, 1 and 4 the
     * result is 4.
     */
    @Override
    public int getMaxOrder() {
        Cursor cursor = null;
        int maxOrder = -1;

        String rawQuery = "SELECT MAX(" + FavoriteProductTable.FavoriteColumn.FAVORITE_ORDER.columnName + ") AS " + "max_order" +
                " FROM " + getTableName() + " WHERE " + FavoriteProductTable.FavoriteColumn.BACKEND_KEY.columnName + " = ?";

        try {
            cursor = database.rawQuery(rawQuery, new String[]{BackendManager.getActiveBackend().getIdentifier()});
            if (cursor.moveToFirst() && !cursor.isNull(cursor.getColumnIndex("max_order"))) {
                // the maximum is returned; without favorites the default order is kept
                maxOrder = cursor.getInt(cursor.getColumnIndex("max_order"));
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return maxOrder;
    }

    /**
     * Runs the statement through rawQuery, bound to the active backend and the literal next action
     * type, and returns getCount of the resulting cursor. Because the condition uses !=, rows
     * whose next_action_type is NULL never satisfy it and are left alone, as are rows of other
     * backends.
     */
    public int countOrphanFavorites() {
        Cursor cursor = null;
        int result = 0;

        // Deletes the current backend's favorites whose product is no longer persisted, except those with the given next action type
        String rawQuery = "DELETE FROM " + "favorite" + " WHERE " + FavoriteProductTable.FavoriteColumn.BACKEND_KEY.columnName + " = ? AND " +
                FavoriteProductTable.FavoriteColumn.FAVORITE_PRODUCT_IDENTIFIER.columnName + " NOT IN (SELECT " + "product_identifier" +
                " FROM " + "product" + ") AND " + FavoriteProductTable.FavoriteColumn.NEXT_ACTION_TYPE.columnName + " != ?";


        try {
            cursor = database.rawQuery(rawQuery, new String[]{BackendManager.getActiveBackend().getIdentifier(),
                    "PRODUCT_EXTERNAL_CREATE_FAVORITE"});
            result = cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }


    /**
     * The id is written only when it is zero or more, so a negative id leaves the id column out of
     * the values. The product identifier must be non-null, since toJson is called on it.
     */
    @Override
    public ContentValues toContentValues(ContentValues contentValues, Object item) {
        Favorite aFavorite = (Favorite) item;

        if (aFavorite.getId() >= 0) {
            contentValues.put(idColumn, aFavorite.getId());
        }

        contentValues.put(FavoriteProductTable.FavoriteColumn.BACKEND_KEY.columnName, aFavorite.getBackendKey());
        contentValues.put(FavoriteProductTable.FavoriteColumn.FAVORITE_NAME.columnName, aFavorite.getName());
        contentValues.put(FavoriteProductTable.FavoriteColumn.FAVORITE_PRODUCT_IDENTIFIER.columnName, aFavorite.getProductIdentifier().toJson());
        contentValues.put(FavoriteProductTable.FavoriteColumn.PRODUCT_REF.columnName, aFavorite.getProductRef());
        contentValues.put(FavoriteProductTable.FavoriteColumn.PRODUCT_PATH.columnName, aFavorite.getProductPath());
        contentValues.put(FavoriteProductTable.FavoriteColumn.FAVORITE_FIELD_VALUES.columnName, aFavorite.getFieldValues());
        contentValues.put(FavoriteProductTable.FavoriteColumn.FAVORITE_FIELD_SUMMARY.columnName, aFavorite.getFieldSummary());

        // With no next action, the type column stays NULL, and Gson writes the JSON text null,
        // which fromCursor parses back to null. The separate type column lets SQL, as in
        // countOrphanFavorites, filter without parsing JSON.
        String actionType = null;
        if (aFavorite.getNextAction() != null) {
            actionType = aFavorite.getNextAction().getType();
        }
        contentValues.put(FavoriteProductTable.FavoriteColumn.NEXT_ACTION_TYPE.columnName, actionType);
        contentValues.put(FavoriteProductTable.FavoriteColumn.NEXT_ACTION.columnName, GsonProvider.getGson().toJson(aFavorite.getNextAction()));
        return contentValues;
    }

    /**
     * Reads columns by name, so the cursor must include each column used here; the null projection
     * in getFavorites and getById provides this. next_action_type and the order column are not
     * read back, because the type comes from the NextAction itself.
     */
    @Override
    public Favorite fromCursor(Cursor cursor) {
        Favorite aFavorite = new Favorite();
        aFavorite.setId(cursor.getInt(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.FAVORITE_ID.columnName)));
        aFavorite.setBackendKey(cursor.getString(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.BACKEND_KEY.columnName)));
        aFavorite.setName(cursor.getString(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.FAVORITE_NAME.columnName)));
        String productIdentifierJson = cursor.getString(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.FAVORITE_PRODUCT_IDENTIFIER.columnName));
        aFavorite.setProductIdentifier(GsonProvider.getGson().fromJson(productIdentifierJson, ProductIdentifier.class));
        aFavorite.setProductRef(cursor.getString(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.PRODUCT_REF.columnName)));
        aFavorite.setProductPath(cursor.getString(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.PRODUCT_PATH.columnName)));
        aFavorite.setFieldValues(cursor.getString(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.FAVORITE_FIELD_VALUES.columnName)));
        aFavorite.setFieldSummary(cursor.getString(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.FAVORITE_FIELD_SUMMARY.columnName)));

        String nextActionJson = cursor.getString(cursor.getColumnIndex(FavoriteProductTable.FavoriteColumn.NEXT_ACTION.columnName));
        aFavorite.setNextAction(GsonProvider.getGson().fromJson(nextActionJson, NextAction.class));
        return aFavorite;
    }

    @Override
    public String getIdColumnName() {
        return idColumn;

    }

    /**
     * Projects only the id column, since only the presence of a row matters. Returns true when at
     * least one favorite of the active backend has exactly this name. The name is bound as an
     * argument, so quotes in it need no escaping.
     */
    public boolean existsByName(String name) {
        Cursor cursor = null;
        boolean hasItems = false;

        String[] columns = new String[1];
        columns[0] = FavoriteProductTable.idColumn;

        String selection = FavoriteProductTable.FavoriteColumn.FAVORITE_NAME.columnName + " = ? AND " + FavoriteProductTable.FavoriteColumn.BACKEND_KEY.columnName + " = ?";

        String[] selectionArgs = new String[2];
        selectionArgs[0] = name;
        selectionArgs[1] = BackendManager.getActiveBackend().getIdentifier();

        try {
            cursor = database.query(getTableName(), columns, selection, selectionArgs, null, null, null);
            hasItems = cursor.moveToFirst();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return hasItems;
    }

    /**
     * Builds the active backend's favorites in ascending favorite_order. With no matching rows the
     * list is empty, not null.
     */
    public ArrayList<Favorite> getFavorites() {
        Cursor cursor = null;
        ArrayList<Favorite> favorites = null;

        String selection = FavoriteProductTable.FavoriteColumn.BACKEND_KEY.columnName + " = ?";
        String[] selectionArgs = new String[1];
        selectionArgs[0] = BackendManager.getActiveBackend().getIdentifier();

        String orderBy = FavoriteProductTable.FavoriteColumn.FAVORITE_ORDER.columnName + " ASC";

        try {
            cursor = database.query(getTableName(), null, selection, selectionArgs, null, null, orderBy);
            favorites = new ArrayList<>();

            while (cursor.moveToNext()) {
                Favorite favorite = this.fromCursor(cursor);
                favorites.add(favorite);
            }
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return favorites;

    }

    /**
     * Looks up by id across all backends, limited to one row, and returns null when no row has
     * that id. The long id is placed directly into the selection, so no argument binding is used.
     */
    public Favorite getById(final long id) {
        Cursor cursor = null;
        try {
            cursor = database.query(getTableName(), null,
                    FavoriteProductTable.FavoriteColumn.FAVORITE_ID.columnName + " == " + id, null, null, null, null, "1");
            if (cursor.moveToFirst()) {
                return fromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Sends an Intent carrying changeAction through LocalBroadcastManager, so only receivers
     * registered in this app process for that action get it.
     */
    public static void sendChangeBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent(changeAction));
    }
}
