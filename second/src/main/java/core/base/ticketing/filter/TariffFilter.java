/*
 * Parses a spec of "&"-joined pairs into an ordered map, URL-decoding each key and value, and
 * builds an encoded query from that map again with toQuery.
 */
package core.base.ticketing.filter;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a tariff search looks for, as another app passes it: "key=value" pairs joined by "&"
 * (e.g. "category=day&zone=A"); values may be URL-encoded.
 */
public class TariffFilter {

    /**
     * Keeps the pairs in spec order; a repeated key keeps its first position but takes its last
     * value, so "a=1&b=2&a=3" holds a=3, b=2.
     */
    public final Map<String, String> values = new LinkedHashMap<>();

    public TariffFilter(@Nullable String spec) {
        if (spec == null) {
            return;
        }
        for (String pair : spec.split("&")) {
            // Empty pieces, as from "a=1&&b=2" or a trailing "&", are skipped.
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = Uri.decode(eq < 0 ? pair : pair.substring(0, eq));
            // A pair without "=" keeps its key with an empty value, so "zone" gives zone="" and
            // toQuery writes it back as "zone=".
            values.put(key, eq < 0 ? "" : Uri.decode(pair.substring(eq + 1)));
        }
    }

    @Nullable
    public String get(String key) {
        return values.get(key);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    /** The pairs again, URL-encoded. */
    public String toQuery() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
        }
        return query.toString();
    }
}
