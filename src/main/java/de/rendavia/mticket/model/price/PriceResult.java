package de.rendavia.mticket.model.price;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

/**
 * An error for a field of a form (request block and name) or for the whole form (neither), from
 * the shop's answer or from the field's own validation.
 */
public class PriceResult implements Parcelable {

    private String requestBlock;
    private String name;
    private String message;
    private String level = "error";

    public PriceResult(String message) {
        this(null, null, message);
    }

    public PriceResult(String requestBlock, String name, String message) {
        this.requestBlock = requestBlock;
        this.name = name;
        this.message = message;
    }

    public String getRequestBlock() {
        return requestBlock;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public boolean isError() {
        return !"info".equals(level);
    }

    /**
     * Whether there is a text to show.
     */
    public boolean isDisplayable() {
        return message != null && !message.trim().isEmpty();
    }

    /**
     * Whether the error belongs to a field rather than the whole form.
     */
    public boolean isFieldError() {
        return name != null;
    }

    @Override
    public String toString() {
        return requestBlock + "/" + name + ": " + message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcelUtil.writeModel(this, dest);
    }

    public static final Parcelable.Creator<PriceResult> CREATOR = JsonParcelUtil.creator(PriceResult.class);
}
