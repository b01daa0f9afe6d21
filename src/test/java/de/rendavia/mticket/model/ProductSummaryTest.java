package de.rendavia.mticket.model;

import static org.junit.Assert.assertNull;

import android.app.Application;

import de.rendavia.mticket.model.product.Favorite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A favourite's summary, as the products widget reads it: null when the favourite's JSON holds none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductSummaryTest {

    private static Favorite favourite(String json) {
        Favorite favourite = new Favorite();
        favourite.setFieldValues(json);
        return favourite;
    }

    @Test
    public void unreadableJsonGivesNoSummary() {
        assertNull(ProductSummary.parseSummary(favourite("{\"product_name\": {\"de\": \"Tageskarte\"}}")));
    }

    /** The field values a favourite is saved with are no summary. */
    @Test
    public void fieldValuesGiveNoSummary() {
        assertNull(ProductSummary.parseSummary(favourite("{\"zone\": \"AB\", \"start_date\": \"2025-03-01\"}")));
    }
}
