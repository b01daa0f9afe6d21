/*
 * Keeps the synced product catalogue in the product table, one row per product scoped to the
 * active backend's identifier. Each row holds the product serialized as JSON and uses its
 * identifier's JSON as the lookup key. store replaces the backend's rows, and getAll and
 * findProduct read them back as Product objects. The static helpers build a fresh lookup from the
 * context for one-off queries.
 */
package de.rendavia.mticket.peer.product;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.product.Product;
import de.rendavia.mticket.model.product.BaseProduct;
import de.rendavia.mticket.model.product.ProductIdentifier;
import de.rendavia.mticket.request.product.ProductCatalog;

import java.util.ArrayList;
import java.util.List;

/**
 * The product catalogue of the backend in use as the product sync stored it (table product): each
 * product with its form, found by its identifier.
 */
public class ProductLookup {

    private final SQLiteDatabase database;

    public ProductLookup(DatabaseProvider databaseProvider) {
        this.database = databaseProvider.getWritableDatabase();
    }

    /**
     * Read on every call, so each query and write follows whichever backend is active at that
     * moment.
     */
    private static String backendKey() {
        return BackendManager.getActiveBackend().getIdentifier();
    }

    /**
     * Replaces the stored catalogue with the products of the catalogue.
     */
    public void store(ProductCatalog catalog) {
        // The delete and the inserts share one transaction: if any insert throws, endTransaction
        // runs without setTransactionSuccessful and the previous catalogue stays.
        database.beginTransaction();
        try {
            database.delete("product", "backend_key = ?", new String[]{backendKey()});
            // A catalogue without products still clears the stored rows, leaving the backend with
            // an empty catalogue.
            if (catalog.getProducts() != null) {
                for (BaseProduct product : catalog.getProducts()) {
                    ContentValues values = new ContentValues();
                    // The key is the identifier's JSON text; findProduct matches on the same text,
                    // so both must come from toJson.
                    values.put("product_identifier", product.getProductIdentifier().toJson());
                    values.put("backend_key", backendKey());
                    values.put("name", product.getName());
                    values.put("data", GsonProvider.getGson().toJson(product));
                    // On a conflict the new row replaces the old one rather than failing the
                    // transaction.
                    database.insertWithOnConflict("product", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * All stored products, in the order they came.
     */
    public List<BaseProduct> getAll() {
        List<BaseProduct> products = new ArrayList<>();
        // Ordering by rowid returns the rows in the order store inserted them.
        try (Cursor cursor = database.query("product", new String[]{"data"}, "backend_key = ?", new String[]{backendKey()},
                null, null, "rowid")) {
            while (cursor.moveToNext()) {
                products.add(GsonProvider.getGson().fromJson(cursor.getString(0), Product.class));
            }
        }
        return products;
    }

    /**
     * The product with the identifier, with its form; null when the catalogue does not hold it.
     */
    public Product findProduct(ProductIdentifier identifier) {
        if (identifier == null) {
            return null;
        }
        try (Cursor cursor = database.query("product", new String[]{"data"}, "product_identifier = ? AND backend_key = ?",
                new String[]{identifier.toJson(), backendKey()}, null, null, null)) {
            return cursor.moveToFirst() ? GsonProvider.getGson().fromJson(cursor.getString(0), Product.class) : null;
        }
    }

    /**
     * The stored products of the identifiers (those the catalogue holds), in the identifiers' order.
     */
    public List<BaseProduct> findProducts(List<ProductIdentifier> identifiers) {
        List<BaseProduct> products = new ArrayList<>();
        for (ProductIdentifier identifier : identifiers) {
            Product product = findProduct(identifier);
            // Null results are dropped, and a product equal to one already in the list is not
            // added twice, so repeated identifiers give one entry.
            if (product != null && !products.contains(product)) {
                products.add(product);
            }
        }
        return products;
    }

    public static Product findProduct(Context context, ProductIdentifier identifier) {
        return new ProductLookup(DatabaseProvider.getInstance(context)).findProduct(identifier);
    }

    public static Product lookup(Context context, ProductIdentifier identifier) {
        return findProduct(context, identifier);
    }
}
