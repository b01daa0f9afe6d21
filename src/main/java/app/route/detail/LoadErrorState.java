/*
 * Load state recording a failed load with two flags, fromUser and noInternet. Two instances are
 * equal when both flags match.
 */
package app.route.detail;

public final class LoadErrorState extends LoadState {
    public final boolean fromUser;
    public final boolean noInternet;

    public LoadErrorState(boolean fromUser, boolean noInternet) {
        this.fromUser = fromUser;
        this.noInternet = noInternet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadErrorState)) {
            return false;
        }
        LoadErrorState loadErrorState = (LoadErrorState) obj;
        return this.fromUser == loadErrorState.fromUser && this.noInternet == loadErrorState.noInternet;
    }

    @Override
    public final int hashCode() {
        // Example with fromUser true and noInternet false: Boolean.hashCode gives 1231 and 1237,
        // so the result is 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.noInternet) + (Boolean.hashCode(this.fromUser) * 31);
    }

    @Override
    public final String toString() {
        return "Error(fromUser=" + this.fromUser + ", noInternet=" + this.noInternet + ")";
    }
}
