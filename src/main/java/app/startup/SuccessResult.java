/*
 * An AnnouncementCountState holding a count; equality and hash use only the count, and toString
 * gives Success(count=3) for 3.
 */
package app.startup;

public final class SuccessResult extends AnnouncementCountState {
    public final int count;


    public SuccessResult(int count) {
        this.count = count;
    }

    @Override
    public final String toString() {
        return "Success(count=" + count + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Null fails the instanceof test, so equals(null) is false.
        if (!(obj instanceof SuccessResult that)) return false;
        return count == that.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }
}
