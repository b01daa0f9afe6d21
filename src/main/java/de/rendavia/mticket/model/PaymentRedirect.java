/*
 * Carries a payment redirect's type, redirect, done and cancel URLs, and two JSON objects, and
 * passes them through a Parcel. The JSON objects are written with JsonParcelUtil and parsed back
 * with GsonProvider. Because of this, the write order and the read order must stay identical.
 */
package de.rendavia.mticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.JsonParcelUtil;

public class PaymentRedirect implements Parcelable {
    private String                        type;
    private String                        redirect_url;
    private String                        done_url;
    private String                        cancel_url;
    private JsonObject                    redirect_parameters;
    private JsonObject                    parameters;

    public PaymentRedirect() {
    }

    public String getCancelUrl() {
        return cancel_url;
    }

    public String getDoneUrl() {
        return done_url;
    }

    /**
     * Returns the paypal_token entry only when it is a JSON primitive. A missing entry, a JSON
     * null, an object or an array all give null, and a numeric token comes back as text, so 42
     * becomes "42".
     */
    public String getPaypalToken() {
        if (parameters == null) {
            return null;
        }
        JsonElement jsonElement = parameters.get("paypal_token");
        if (jsonElement instanceof JsonPrimitive) {
            return jsonElement.getAsString();
        } else {
            return null;
        }
    }

    public String getRedirectUrl() {
        return redirect_url;
    }

    public String getType() {
        return type;
    }

    public JsonObject getRedirectParameters() {
        return redirect_parameters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings, then the two JSON objects; the private Parcel constructor reads
        // them back in this same sequence.
        dest.writeString(type);
        dest.writeString(redirect_url);
        dest.writeString(done_url);
        dest.writeString(cancel_url);
        JsonParcelUtil.writeJson(redirect_parameters, dest);
        JsonParcelUtil.writeJson(parameters, dest);
    }

    public static final  Parcelable.Creator<PaymentRedirect> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new PaymentRedirect(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new PaymentRedirect[size];
        }
    };

    /**
     * Private, so unparcelling happens only through CREATOR; instances built with the public
     * no-arg constructor start with every field null.
     */
    private PaymentRedirect(Parcel source) {
        type = source.readString();
        redirect_url = source.readString();
        done_url = source.readString();
        cancel_url = source.readString();
        // Each JSON field is read and then parsed into an object. The second read lines up only if
        // this one consumes exactly what writeJson wrote for redirect_parameters.
        redirect_parameters = GsonProvider.parseJsonObject(JsonParcelUtil.readJson(source));
        parameters = GsonProvider.parseJsonObject(JsonParcelUtil.readJson(source));
    }
}
