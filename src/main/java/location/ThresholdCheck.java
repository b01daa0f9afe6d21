/*
 * An abstract check against an integer level, 100 by default; isLevelReached holds once lvl is at
 * least the level.
 */
package location;

public abstract class ThresholdCheck {
    public final int level;

    public ThresholdCheck() {
        this.level = 100;
    }

    public ThresholdCheck(int level) {
        this.level = level;
    }

    public boolean isLevelReached(int lvl) {
        return (this.level - lvl) <= 0;
    }

    public abstract void requireLevel(int targetLevel, String name);
}
