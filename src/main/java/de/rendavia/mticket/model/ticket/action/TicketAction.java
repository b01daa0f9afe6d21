package de.rendavia.mticket.model.ticket.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.rendavia.mticket.common.JsonParcelUtil;
import de.rendavia.mticket.model.cartprice.CartProduct;

import java.lang.reflect.Type;

/**
 * An action of a ticket that opens a product again: with the cart product of the purchase (shop
 * products) or, for "simple" actions, with an external product (PRODUCT_EXTERNAL_...).
 */
public class TicketAction extends NextAction implements Parcelable {

    private CartProduct cartProduct;
    private String origin;

    public CartProduct getCartProduct() {
        return cartProduct;
    }

    public void setCartProduct(CartProduct cartProduct) {
        this.cartProduct = cartProduct;
    }

    /**
     * Where the action was started from, for tracking (e.g. rebuy_history).
     */
    public String getSource() {
        return origin;
    }

    public void setSource(String source) {
        this.origin = source;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Simple actions open an external product (ExternalProductFragment), the others the shop's
     * product form.
     */
    public boolean isSimple() {
        return isExternal();
    }

    public boolean isExternal() {
        return getType() != null && getType().startsWith("PRODUCT_EXTERNAL");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<TicketAction> CREATOR = new Parcelable.Creator<TicketAction>() {
        @Override
        public TicketAction createFromParcel(Parcel source) {
            String type = source.readString();
            Class<? extends TicketAction> cls = RebuyAction.class.getName().equals(type) ? RebuyAction.class
                    : SimpleTicketAction.class.getName().equals(type) ? SimpleTicketAction.class : TicketAction.class;
            return JsonParcelUtil.creator(cls).createFromParcel(source);
        }

        @Override
        public TicketAction[] newArray(int size) {
            return new TicketAction[size];
        }
    };

    /**
     * Reads a TicketAction as the class its type names: external actions as SimpleTicketAction,
     * rebuy actions as RebuyAction.
     */
    public static final class Deserializer implements JsonDeserializer<TicketAction> {
        private static final Gson PLAIN = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create();

        @Override
        public TicketAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject object = json.getAsJsonObject();
            String type = object.has("type") && !object.get("type").isJsonNull() ? object.get("type").getAsString() : "";
            Class<? extends TicketAction> cls = type.startsWith("PRODUCT_EXTERNAL") ? SimpleTicketAction.class
                    : type.endsWith("REBUY") ? RebuyAction.class : TicketAction.class;
            return PLAIN.fromJson(object, cls);
        }
    }
}
