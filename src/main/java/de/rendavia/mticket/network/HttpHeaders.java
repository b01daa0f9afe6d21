package de.rendavia.mticket.network;

import android.os.Bundle;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The headers of a request or response, looked up without regard to case; a header sent several
 * times reads as its values joined by ", ".
 */
public class HttpHeaders {

    private final Map<String, String> headers = new TreeMap<>();

    public HttpHeaders(Map<String, List<String>> fields) {
        if (fields != null) {
            for (Map.Entry<String, List<String>> field : fields.entrySet()) {
                // HttpURLConnection lists the status line under the null key; it is no header.
                if (field.getKey() != null && field.getValue() != null) {
                    headers.put(field.getKey().toLowerCase(Locale.ROOT), String.join(", ", field.getValue()));
                }
            }
        }
    }

    public HttpHeaders(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                headers.put(key, bundle.getString(key));
            }
        }
    }

    public boolean has(String name) {
        return name != null && headers.containsKey(name.toLowerCase(Locale.ROOT));
    }

    public String get(String name) {
        return name == null ? null : headers.get(name.toLowerCase(Locale.ROOT));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            bundle.putString(header.getKey(), header.getValue());
        }
        return bundle;
    }
}
