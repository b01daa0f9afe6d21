/*
 * Menu event carrying a single int count, with value equality that compares only that count.
 */
package app.ui.event;


final public class BlockTimeFrames implements MenuEvent {
    public final int timeFrameCount;

    public BlockTimeFrames(int timeFrameCount) {
        this.timeFrameCount = timeFrameCount;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BlockTimeFrames)) {
            return false;
        } else {
            BlockTimeFrames other = (BlockTimeFrames) object;
            // This is the only field compared, so any two instances with the same count are equal.
            if (this.timeFrameCount != other.timeFrameCount) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so a timeFrameCount of 4 hashes to 4, which
        // stays consistent with equals.
        return Integer.hashCode(this.timeFrameCount);
    }

    public String toString() {
        return new StringBuilder("Block(timeFrameCount=").append(this.timeFrameCount).append(")").toString();
    }
}
