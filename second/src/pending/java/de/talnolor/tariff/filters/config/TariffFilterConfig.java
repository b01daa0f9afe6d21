/*
 * Describes the tariff filter configuration as a list of filter lists and opens the stream it is
 * read from. Normally that stream is a raw app resource; when a test asset file name is set, it is
 * a class-path resource under "assets/" instead.
 */
package de.talnolor.tariff.filters.config;

import android.content.Context;

import de.talnolor.android.R;
import de.talnolor.proguard.KeepFields;

import java.io.InputStream;
import java.util.List;

import common.strings.builder.helper.MessageBuilder;

@KeepFields
public class TariffFilterConfig {
    /**
     * The field is static, so a value set here affects every later openInputStream call; null
     * selects the raw resource.
     */
    private static String assetTestFileName;

    private List<List<TariffFilter>> filters;

    public static InputStream openInputStream(Context context) {
        if (assetTestFileName == null) {
            return context.getResources().openRawResource(R.raw.haf_tariff_filters);
        } else {
            // getResourceAsStream returns null when no resource exists at that path, so callers
            // must expect a null stream in this branch.
            return TariffFilterConfig.class.getClassLoader().getResourceAsStream(MessageBuilder.newBuilder("assets/")
                                                                                               .append(assetTestFileName)
                                                                                               .toString());
        }
    }

    public List<List<TariffFilter>> getFilters() {
        return filters;
    }
}
