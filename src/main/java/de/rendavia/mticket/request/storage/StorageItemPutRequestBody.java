package de.rendavia.mticket.request.storage;

/**
 * The body of writing one storage item: its key and value.
 */
public class StorageItemPutRequestBody {

    private final String key;
    private final String value;

    public StorageItemPutRequestBody(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
