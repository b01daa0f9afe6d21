package de.rendavia.mticket.model.price;

import android.os.Parcel;
import android.os.Parcelable;

import de.rendavia.mticket.common.JsonParcelUtil;

/**
 * A value the shop asks for or sets in a field of a product form, with a correction text (e.g.
 * "the date was moved to the next working day"). request_block and name say which field.
 */
public class Price implements Parcelable {

    private String requestBlock;
    private String name;
    private String correction;
    private String message;

    public String getRequestBlock() {
        return requestBlock;
    }

    public String getName() {
        return name;
    }

    public boolean hasCorrection() {
        return correction != null && !correction.isEmpty();
    }

    public String getCorrection() {
        return correction;
    }

    /**
     * What the shop asks the customer for, shown on the field.
     */
    public String getMessage() {
        return message;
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

    public static final Parcelable.Creator<Price> CREATOR = new Parcelable.Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel source) {
            Class<? extends Price> cls = SimplePrice.class.getName().equals(source.readString()) ? SimplePrice.class : Price.class;
            return JsonParcelUtil.creator(cls).createFromParcel(source);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
