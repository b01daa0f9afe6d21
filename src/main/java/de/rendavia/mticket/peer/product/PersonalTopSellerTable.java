/*
 * Stores personal top seller entries per backend in the personal_top_seller table and reads them
 * back, ranked by weight. toContentValues flattens a PersonalTopSeller into a row: the product
 * identifier, price parameters and next action are written as JSON and the weight as plain text.
 * fromCursor rebuilds the object from those columns. Queries filter on the active backend's
 * identifier except getById, and each closes its Cursor in a finally block. The next action
 * columns are written with FavoriteProductTable's column constants, whose strings equal this
 * table's NEXT_ACTION_TYPE and NEXT_ACTION names.
 */
package de.rendavia.mticket.peer.product;

import android.content.ContentValues;
import android.database.Cursor;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.BaseTable;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.cartprice.CartPriceParameters;
import de.rendavia.mticket.model.product.PersonalTopSeller;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.model.ticket.action.NextAction;

import java.util.ArrayList;

/**
 * Implements BaseTable's hooks for personal_top_seller rows, following the same key, max order and
 * id handling as FavoriteProductTable.
 */
public class PersonalTopSellerTable extends BaseTable {

    /**
     * Resolves to "personal_top_seller_id" and is shared by getIdColumnName and toContentValues.
     */
    public static final String idColumn = PersonalTopSellerColumn.PERSONAL_TOP_SELLER_ID.columnName;
    /**
     * The fully qualified class name plus ".CHANGE", distinct from
     * FavoriteProductTable.changeAction.
     */
    public static final String changeAction = PersonalTopSellerTable.class.getName() + ".CHANGE";

    public PersonalTopSellerTable(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * Each constant holds its SQL column name in columnName. The parameters hash sits in its own
     * column next to the JSON parameters and is taken from getParametersHash, not computed here.
     */
    public enum PersonalTopSellerColumn {

        PERSONAL_TOP_SELLER_ID("personal_top_seller_id"),
        BACKEND_KEY("backend_key"),
        CUSTOMER_CODE("customer_code"),
        PERSONAL_TOP_SELLER_ORDER("personal_top_seller_order"),
        PERSONAL_TOP_SELLER_NAME("personal_top_seller_name"),
        PERSONAL_TOP_SELLER_TICKET_DESCRIPTION("personal_top_seller_ticket_description"),
        PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER("personal_top_seller_product_identifier"),
        // product identifier is a ProductIdentifier
        PERSONAL_TOP_SELLER_PARAMETERS("personal_top_seller_parameters"),
        // parameters is a CartPriceParameters
        PERSONAL_TOP_SELLER_PARAMETERS_HASH("personal_top_seller_parameters_hash"),
        /**
         * Written from the weight's toPlainString text and read back as a string; getTopSellers
         * sorts on this column.
         */
        PERSONAL_TOP_SELLER_WEIGHT("personal_top_seller_weight"),
        NEXT_ACTION_TYPE("next_action_type"),
        NEXT_ACTION("next_action");

        public String columnName;

        PersonalTopSellerColumn(String columnName) {
            this.columnName = columnName;
        }
    }

    @Override
    public String getTableName() {
        return "personal_top_seller";
    }

    @Override
    public String getOrderColumnName() {
        return PersonalTopSellerColumn.PERSONAL_TOP_SELLER_ORDER.columnName;
    }

    /**
     * Returns the entry's id as text, for example "12" for id 12, or "-1" for a null item.
     */
    @Override
    public String getKey(Object item) {
        Integer key = -1;
        if (item != null) {
            key = ((PersonalTopSeller) item).getId();
        }
        return key.toString();
    }

    /**
     * MAX over the active backend's rows. When none exist, MAX yields NULL and -1 is returned.
     * With orders 2 and 5 the result is 5.
     */
    @Override
    public int getMaxOrder() {
        Cursor cursor = null;
        int maxOrder = -1;

        String rawQuery = "SELECT MAX(" + PersonalTopSellerColumn.PERSONAL_TOP_SELLER_ORDER.columnName + ") AS " + "max_order" +
                " FROM " + getTableName() + " WHERE " + PersonalTopSellerColumn.BACKEND_KEY.columnName + " = ?";

        try {
            cursor = database.rawQuery(rawQuery, new String[]{BackendManager.getActiveBackend().getIdentifier()});
            if (cursor.moveToFirst() && !cursor.isNull(cursor.getColumnIndex("max_order"))) {
                // the maximum is returned; without top sellers the default order is kept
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
     * An id below zero is left out of the values, and the product identifier must be non-null.
     * Parameters and next action go through Gson, so a null one is stored as the JSON text null
     * and comes back as null.
     */
    @Override
    public ContentValues toContentValues(ContentValues contentValues, Object item) {
        PersonalTopSeller personalTopSeller = (PersonalTopSeller) item;

        if (personalTopSeller.getId() >= 0) {
            contentValues.put(idColumn, personalTopSeller.getId());
        }

        contentValues.put(PersonalTopSellerColumn.BACKEND_KEY.columnName, personalTopSeller.getBackendKey());
        contentValues.put(PersonalTopSellerColumn.CUSTOMER_CODE.columnName, personalTopSeller.getCustomerCode());
        contentValues.put(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_NAME.columnName, personalTopSeller.getName());
        contentValues.put(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_TICKET_DESCRIPTION.columnName, personalTopSeller.getTicketDescription());
        contentValues.put(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER.columnName, personalTopSeller.getProductIdentifier().toJson());
        contentValues.put(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_PARAMETERS.columnName, GsonProvider.getGson().toJson(personalTopSeller.getParameters()));
        contentValues.put(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_PARAMETERS_HASH.columnName, personalTopSeller.getParametersHash());
        // A null weight stays SQL NULL; otherwise the weight's plain string form is stored.
        contentValues.put(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_WEIGHT.columnName, personalTopSeller.getWeight() == null ? null : personalTopSeller.getWeight().toPlainString());

        String actionType = null;
        if (personalTopSeller.getNextAction() != null) {
            actionType = personalTopSeller.getNextAction().getType();
        }
        // These FavoriteProductTable constants resolve to next_action_type and next_action, the
        // same strings as this table's own NEXT_ACTION_TYPE and NEXT_ACTION, so the values land in
        // this table's columns.
        contentValues.put(FavoriteProductTable.FavoriteColumn.NEXT_ACTION_TYPE.columnName, actionType);
        contentValues.put(FavoriteProductTable.FavoriteColumn.NEXT_ACTION.columnName, GsonProvider.getGson().toJson(personalTopSeller.getNextAction()));
        return contentValues;
    }

    /**
     * Returns at most three entries of the active backend, highest weight first, or an empty list
     * when there are none.
     */
    public ArrayList<PersonalTopSeller> getTopSellers() {
        Cursor cursor = null;
        ArrayList<PersonalTopSeller> topSellers = null;

        String selection = PersonalTopSellerColumn.BACKEND_KEY.columnName + " = ?";

        String[] selectionArgs = new String[1];
        selectionArgs[0] = BackendManager.getActiveBackend().getIdentifier();

        // The seven-argument query takes no limit argument, so the limit is added to the ORDER BY
        // string. The SQL then ends in ORDER BY personal_top_seller_weight DESC limit 3.
        String orderBy = PersonalTopSellerColumn.PERSONAL_TOP_SELLER_WEIGHT.columnName + " DESC limit 3";

        try {
            cursor = database.query(getTableName(), null, selection, selectionArgs, null, null, orderBy);
            topSellers = new ArrayList<PersonalTopSeller>();

            while (cursor.moveToNext()) {
                PersonalTopSeller topSeller = this.fromCursor(cursor);
                topSellers.add(topSeller);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return topSellers;
    }

    /**
     * Id lookup across all backends, limited to the first row; returns null when no row has that
     * id.
     */
    public PersonalTopSeller getById(final long id) {
        Cursor cursor = null;
        try {
            cursor = database.query(getTableName(), null,
                    PersonalTopSellerColumn.PERSONAL_TOP_SELLER_ID.columnName + " == " + id, null, null, null, null, "1");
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
     * The column is filled by ProductIdentifier.toJson() in toContentValues, so the argument must
     * be that same JSON text to match. Returns the first match within the active backend, or null.
     */
    public PersonalTopSeller getByProductIdentifier(final String productIdentifier) {
        Cursor cursor = null;
        try {
            String selection = PersonalTopSellerColumn.PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER.columnName + " = ?" +
                    " AND " + PersonalTopSellerColumn.BACKEND_KEY.columnName + " = ?";

            String[] selectionArgs = new String[2];
            selectionArgs[0] = productIdentifier;
            selectionArgs[1] = BackendManager.getActiveBackend().getIdentifier();

            cursor = database.query(getTableName(), null,
                    selection, selectionArgs, null, null, null);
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
     * Reads each column by name, so the cursor needs the full projection. The three JSON columns
     * are parsed with the shared Gson into ProductIdentifier, CartPriceParameters and NextAction.
     * Weight and parameters hash are passed on as strings. next_action_type and the order column
     * are not read.
     */
    @Override
    public PersonalTopSeller fromCursor(Cursor cursor) {
        PersonalTopSeller personalTopSeller = new PersonalTopSeller();
        personalTopSeller.setId(cursor.getInt(cursor.getColumnIndex(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_ID.columnName)));
        personalTopSeller.setBackendKey(cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.BACKEND_KEY.columnName)));
        personalTopSeller.setCustomerCode(cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.CUSTOMER_CODE.columnName)));
        personalTopSeller.setName(cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_NAME.columnName)));
        personalTopSeller.setTicketDescription(cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_TICKET_DESCRIPTION.columnName)));

        String productIdentifierJson = cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_PRODUCT_IDENTIFIER.columnName));
        personalTopSeller.setProductIdentifier(GsonProvider.getGson().fromJson(productIdentifierJson, ProductIdentifier.class));

        String parametersIdentifierJson = cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_PARAMETERS.columnName));
        personalTopSeller.setParameters(GsonProvider.getGson().fromJson(parametersIdentifierJson, CartPriceParameters.class));

        personalTopSeller.setParametersHash(cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_PARAMETERS_HASH.columnName)));
        personalTopSeller.setWeight(cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.PERSONAL_TOP_SELLER_WEIGHT.columnName)));

        String nextActionJson = cursor.getString(cursor.getColumnIndex(PersonalTopSellerColumn.NEXT_ACTION.columnName));
        personalTopSeller.setNextAction(GsonProvider.getGson().fromJson(nextActionJson, NextAction.class));
        return personalTopSeller;
    }

    @Override
    public String getIdColumnName() {
        return idColumn;
    }


}
