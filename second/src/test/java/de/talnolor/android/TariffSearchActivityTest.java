/*
 * Starts TariffSearchActivity under Robolectric with the tariff search action and a filter extra,
 * then reads the activity it launched in turn: the web view screen, whose data URI carries the
 * target page in its url query parameter.
 */
package de.talnolor.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import de.talnolor.app.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tariff search action opens the tariff search with the filter another app passes. */
@RunWith(RobolectricTestRunner.class)
public class TariffSearchActivityTest {

    @Test
    public void withoutTicketShopTheWebTariffSearchOpensWithTheFilter() {
        Intent intent = new Intent("de.talnolor.android.ACTION_TARIFFSEARCH")
                .putExtra("de.talnolor.android.EXTRA_TARIFF_FILTER", "category=day&zone=A");
        TariffSearchActivity activity = Robolectric.buildActivity(TariffSearchActivity.class, intent).setup().get();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The filter string must appear unchanged as the query of the tariff page, so escaping or
        // reordering it makes this check fail.
        assertEquals("https://www.talnolor.example/tariffs?category=day&zone=A", Uri.parse(opened.getDataString()).getQueryParameter("url"));
    }
}
