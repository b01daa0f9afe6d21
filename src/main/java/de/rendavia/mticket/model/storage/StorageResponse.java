package de.rendavia.mticket.model.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's answer to reading the customer's storages.
 */
public class StorageResponse {

    private List<Storage> storages;

    public List<Storage> getStorages() {
        return storages == null ? new ArrayList<Storage>() : storages;
    }
}
