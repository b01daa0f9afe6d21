/*
 * LoadState carrying a count, with value equality on that count.
 */
package app.tracking;

public final class SuccessState extends LoadState {
    public final int count;

    public SuccessState(int count) {
        this.count = count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(count=");
        sb.append(this.count);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another SuccessState with the same count; the hash is the count itself, so
        // a count of 7 hashes to 7.
        return (other instanceof SuccessState) && this.count == ((SuccessState) other).count;
    }
}
