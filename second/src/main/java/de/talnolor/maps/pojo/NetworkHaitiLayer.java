/*
 * Extends HaitiLayer with a nullable enabled flag, checked in equals and mixed into hashCode after
 * the superclass; getEnabled returns it raw, so an unset flag is null rather than false.
 */
package de.talnolor.maps.pojo;

public class NetworkHaitiLayer extends HaitiLayer {
    private Boolean enabled;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        NetworkHaitiLayer that = (NetworkHaitiLayer) o;

        return enabled != null ? enabled.equals(that.enabled) : that.enabled == null;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (enabled != null ? enabled.hashCode() : 0);
        return result;
    }
}
