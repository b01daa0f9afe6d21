package de.rendavia.mticket;

/**
 * A category of the product list the host app opens, by its type and identifier.
 */
public interface TICKeosCategoryIdentifier {

    String getType();

    String getIdentifier();
}
