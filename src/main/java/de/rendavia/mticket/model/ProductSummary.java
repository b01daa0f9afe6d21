/*
 * Holds a product name and an ordered map from value labels to values, and renders them as text or
 * passes them through a Parcel. parseSummary builds an instance from a favourite's JSON. It
 * accepts product_values either as a JSON object or as an array of objects whose entries are
 * merged. It returns null when the JSON yields no summary.
 */
package de.rendavia.mticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.product.Favorite;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductSummary implements Parcelable {
    private String                product_name;
    /**
     * The public constructor does not check this map, and both toString and toDisplayString
     * iterate it, so a null map makes them throw.
     */
    private Map<String, String> product_values;

    public ProductSummary(String productName, Map<String, String> values) {
        product_name = productName;
        product_values = values;
    }

    public void setProductName(String productName) {
        product_name = productName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Emits one "key: value" line per entry, each ending in a newline, and leaves out the
        // name; for example {zone=A} gives "zone: A\n".
        for (Map.Entry<String, String> entry : product_values.entrySet()) {
            sb.append(entry.getKey());
            sb.append(": ");
            sb.append(entry.getValue());
            sb.append("\n");
        }
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_name);
        dest.writeMap(product_values);
    }

    public Map<String, String> getProductValues() {
        return product_values;
    }

    /**
     * Puts the name first, then ", key: value" for each entry. For example, name "Day" with
     * {zone=A, fare=B} gives "Day, zone: A, fare: B", and a null name prints as "null".
     */
    public String toDisplayString() {
        StringBuilder sb = new StringBuilder();
        sb.append(product_name);
        for (Map.Entry<String, String> entry : product_values.entrySet()) {
            sb.append(", ");
            sb.append(entry.getKey());
            sb.append(": ");
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    public static final Parcelable.Creator<ProductSummary> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new ProductSummary(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new ProductSummary[size];
        }
    };

    public ProductSummary(Parcel in) {
        product_name = in.readString();
        // Filling a LinkedHashMap keeps the entries in the order writeToParcel wrote them.
        product_values = new LinkedHashMap();
        in.readMap(product_values, ProductSummary.class.getClassLoader());
    }

    public static ProductSummary parseSummary(Favorite favoriteProduct) {
        ProductSummary summaryResult = null;
        try {
            String value = favoriteProduct.getJsonData();
            // A null or empty JSON string makes Gson return null, which the next line turns into a
            // null result.
            summaryResult = GsonProvider.getGson().fromJson(value, ProductSummary.class);
            // JSON without product_values (such as a favourite's field values) is in neither layout.
            return summaryResult != null && summaryResult.product_values != null ? summaryResult : null;
        } catch (JsonSyntaxException e) {
            // product_values may come as an array of objects instead of a map
            String json = favoriteProduct.getJsonData();
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(json);
                JsonObject rootObj = element.getAsJsonObject();
                Map<String, String> productValuesMap = new LinkedHashMap<>();
                // A missing product_values throws NullPointerException, and a non-array value
                // throws IllegalStateException. Both are caught below, and the method returns
                // null.
                JsonArray productValuesArray = rootObj.get("product_values").getAsJsonArray();
                for (int i = 0; i < productValuesArray.size(); i++) {
                    JsonObject productValueObject = productValuesArray.get(i).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : productValueObject.entrySet()) {
                        // All keys from all array elements are merged into one map; a repeated key
                        // overwrites the earlier value but keeps its first position. For example,
                        // [{"zone":"A"},{"fare":"B"}] gives {zone=A, fare=B}. A non-primitive
                        // value makes getAsString throw.
                        productValuesMap.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }

                JsonElement nameElement = rootObj.get("product_name");
                String productName = null;
                // The name is optional here; when GsonProvider.isNull reports the element as null,
                // the summary is still built with a null name.
                if(!GsonProvider.isNull(nameElement)){
                    productName = nameElement.getAsString();
                }
                summaryResult = new ProductSummary(productName, productValuesMap);
            } catch (RuntimeException parsingException) {
                LogCat.stackTrace("SummaryResult", parsingException);
            }
            return summaryResult;
        } catch (Exception e) {
            LogCat.stackTrace("SummaryResult", e);
            return null;
        }
    }
}
