/*
 * Immutable event carrying whether the destination search field is active, with equality, hash and
 * text form all taken from that one flag.
 */
package routesearch;

public final class SwitchInputField {
    public final boolean isDestSearchActive;

    public SwitchInputField(boolean z10) {
        this.isDestSearchActive = z10;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwitchInputField)) {
            return false;
        }
        return this.isDestSearchActive == ((SwitchInputField) obj).isDestSearchActive;
    }

    @Override
    public final int hashCode() {
        // Equal instances share a hash: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isDestSearchActive);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SwitchInputField(isDestSearchActive=").append(this.isDestSearchActive).append(")").toString();
    }
}
