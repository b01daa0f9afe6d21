package app.core.data;

/**
 * A place as a tariff product names it (start, destination, via): its name and the tariff
 * system's identifier of it.
 */
public interface TariffLocation {

    String getName();

    String getTariffIdentifier();
}
