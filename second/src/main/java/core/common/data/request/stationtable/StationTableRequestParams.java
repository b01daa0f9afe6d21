package core.common.data.request.stationtable;

import androidx.annotation.Nullable;

import app.core.tariff.format.TariffTextFormatter;
import app.data.DateTime;
import de.talnolor.data.Location;
import de.talnolor.hci.model.HCIJourneyFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What a departure (or arrival) board shows: the station, from when, and which products.
 */
public class StationTableRequestParams {

    public Location start;
    public DateTime requestTime;
    public boolean departure;
    /** only these products; null for all */
    @Nullable
    public HCIJourneyFilter productFilter;

    public StationTableRequestParams(Location start, DateTime requestTime, boolean departure) {
        this.start = start;
        this.requestTime = requestTime;
        this.departure = departure;
    }

    public void setProductFilter(@Nullable HCIJourneyFilter productFilter) {
        this.productFilter = productFilter;
    }

    /** The parameters as text, to keep them; {@link #deserialize} reads them again. */
    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("start", start.getLocationAsString());
            json.put("name", start.getName());
            json.put("time", requestTime.getMillis());
            json.put("departure", departure);
            if (productFilter != null) {
                json.put("products", productFilter.getValue());
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The parameters kept by {@link #serialize}, or null for text that is not such. */
    @Nullable
    public static StationTableRequestParams deserialize(@Nullable String text) {
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            StationTableRequestParams params = new StationTableRequestParams(
                    Location.createLocation(json.getString("name"), json.getString("start")),
                    new DateTime(json.getLong("time")), json.getBoolean("departure"));
            if (json.has("products")) {
                params.setProductFilter(TariffTextFormatter.createProductFilter(Integer.parseInt(json.getString("products"))));
            }
            return params;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
