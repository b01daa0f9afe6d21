package app.common.ticketing;

import de.talnolor.data.TariffProductData;

import java.util.List;

/**
 * Receives the products that another app offers for sale through the ticketing library.
 */
public interface ProductReceiver {

    void onProducts(List<TariffProductData> products);
}
