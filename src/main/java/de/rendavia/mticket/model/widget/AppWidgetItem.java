package de.rendavia.mticket.model.widget;

import android.content.Context;

import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.model.product.ProductIdentifier;

/**
 * An entry of the products widget: a product (type 1, data = its identifier as JSON), a favourite
 * (2) or a personal top seller (3) (data = its id), at a position of a widget.
 */
public class AppWidgetItem {

    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_FAVORITE = 2;
    public static final int TYPE_TOPSELLER = 3;

    private long id;
    private int position;
    private int widgetId;
    private int type;
    private String objectId;
    private String data;
    private String title;
    private String description;
    private String priceInfo;

    public AppWidgetItem(long id, int position, int widgetId, int type, String objectId, String data, String title, String description) {
        this.id = id;
        this.position = position;
        this.widgetId = widgetId;
        this.type = type;
        this.objectId = objectId;
        this.data = data;
        this.title = title;
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public int getWidgetId() {
        return widgetId;
    }

    public int getType() {
        return type;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The product of a product entry; null for favourites and top sellers.
     */
    public ProductIdentifier getProductIdentifier() {
        return type == TYPE_PRODUCT ? GsonProvider.getGson().fromJson(objectId, ProductIdentifier.class) : null;
    }

    /**
     * The id of the top seller or favourite the entry stands for; -1 for products.
     */
    public int getTopSellerId(Context context) {
        if (type == TYPE_PRODUCT) {
            return -1;
        }
        try {
            return Integer.parseInt(objectId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
