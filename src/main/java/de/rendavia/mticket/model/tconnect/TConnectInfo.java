package de.rendavia.mticket.model.tconnect;

import de.rendavia.mticket.model.product.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The partner services the account is connected with, as form blocks (one switch each).
 */
public class TConnectInfo {

    private List<Product> blocks;

    public List<Product> getBlocks() {
        return blocks == null ? new ArrayList<Product>() : blocks;
    }
}
