/*
 * Named group of the customer's stored items.
 */
package de.rendavia.mticket.model.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * A named storage of the customer (customer/storages): its items.
 */
public class Storage {

    private String name;
    private List<StorageItem> items;

    public Storage(String name, List<StorageItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<StorageItem> getStorageItems() {
        // Creates and keeps an empty list when items is null, so items added to the returned list
        // stay in this storage.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }
}
