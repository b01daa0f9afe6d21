/*
 * Adds a base package name and an only-offline flag to Zoomable; equals and hashCode use both
 * after the superclass check.
 */
package de.talnolor.maps.pojo;

public class OfflineSupport extends Zoomable {
    private String basePackage;
    private Boolean isOnlyOffline;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        OfflineSupport that = (OfflineSupport) o;

        if (basePackage != null ? !basePackage.equals(that.basePackage) : that.basePackage != null)
            return false;
        return isOnlyOffline != null ? isOnlyOffline.equals(that.isOnlyOffline) : that.isOnlyOffline == null;
    }

    public String getBasePackage() {
        return basePackage;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (basePackage != null ? basePackage.hashCode() : 0);
        result = 31 * result + (isOnlyOffline != null ? isOnlyOffline.hashCode() : 0);
        return result;
    }

    /**
     * Null reads as false, so the result is true only after true is stored, for example by
     * setIsOnlyOffline(true).
     */
    public boolean isOnlyOffline() {
        return isOnlyOffline != null && isOnlyOffline;
    }

    public void setBasePackage(String basePackage) {
        this.basePackage = basePackage;
    }

    /**
     * Takes a primitive, so once it is called the field holds true or false and can't return to
     * null.
     */
    public void setIsOnlyOffline(boolean isOnlyOffline) {
        this.isOnlyOffline = isOnlyOffline;
    }
}
