package de.rendavia.mticket.model.storage;

/**
 * A value the customer keeps in a storage of the shop (e.g. a saved product), with the time it was
 * changed last (ISO-8601); the newer one wins when device and shop disagree.
 */
public class StorageItem {

    private String key;
    private String value;
    private String updatedAt;

    public StorageItem(String key, String value, String updatedAt) {
        this.key = key;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
