package de.rendavia.mticket.model.resource;

/**
 * A file the shop provides (images of products, payment logos, ticket templates): its identifier,
 * the hash of its content (a changed hash means download again), type, size and address.
 */
public class ResourceItem implements android.os.Parcelable {

    private String identifier;
    private String hash;
    private String mimetype;
    private int size;
    private String url;

    public ResourceItem(String identifier, String hash, String mimetype, int size, String url) {
        this.identifier = identifier;
        this.hash = hash;
        this.mimetype = mimetype;
        this.size = size;
        this.url = url;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getKey() {
        return identifier;
    }

    public String getHash() {
        return hash;
    }

    public String getMimetype() {
        return mimetype;
    }

    public int getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        de.rendavia.mticket.common.JsonParcelUtil.writeModel(this, dest);
    }

    public static final android.os.Parcelable.Creator<ResourceItem> CREATOR =
            de.rendavia.mticket.common.JsonParcelUtil.creator(ResourceItem.class);
}
