/*
 * Holds a fixed set of opacity (alpha) levels as immutable floats, plus a full level of 1.0 that
 * is never stored in a field. The constructor takes the levels from strongest to weakest. equals,
 * hashCode and toString all walk them in that same order, with the constant full level first, so
 * the three stay in step. Two accessors give the levels used for icons and images.
 */
package app.route.compose;

public final class AppOpacities {
    public final float emphasisDisabled;
    public final float emphasisDivider;
    public final float emphasisHalf;
    public final float emphasisHigh;
    public final float emphasisLow;
    public final float emphasisLower;
    public final float emphasisLowest;
    public final float emphasisLowly;
    public final float emphasisMedium;

    /**
     * Arguments are positional and run high, medium, half, low, lowly, lower, lowest, disabled,
     * divider, which differs from the field declaration order above. Swapped arguments therefore
     * compile but assign the wrong level. No range is checked, so values outside 0 to 1 are stored
     * as given.
     */
    public AppOpacities(float emphasisHigh, float emphasisMedium, float emphasisHalf, float emphasisLow, float emphasisLowly, float emphasisLower, float emphasisLowest, float emphasisDisabled, float emphasisDivider) {
        this.emphasisHigh = emphasisHigh;
        this.emphasisMedium = emphasisMedium;
        this.emphasisHalf = emphasisHalf;
        this.emphasisLow = emphasisLow;
        this.emphasisLowly = emphasisLowly;
        this.emphasisLower = emphasisLower;
        this.emphasisLowest = emphasisLowest;
        this.emphasisDisabled = emphasisDisabled;
        this.emphasisDivider = emphasisDivider;
    }

    @Override
    public String toString() {
        float high = this.emphasisHigh;
        float medium = this.emphasisMedium;
        float half = this.emphasisHalf;
        float low = this.emphasisLow;
        float lowly = this.emphasisLowly;
        float lower = this.emphasisLower;
        float lowest = this.emphasisLowest;
        float disabled = this.emphasisDisabled;
        float divider = this.emphasisDivider;
        // The full level is printed first as 1.0 even though no field holds it.
        return "HvvOpacities(emphasisFull=1.0, emphasisHigh=" + high + ", emphasisMedium=" + medium + ", emphasisHalf=" + half + ", emphasisLow=" + low + ", emphasisLowly=" + lowly + ", emphasisLower=" + lower + ", emphasisLowest=" + lowest + ", emphasisDisabled=" + disabled + ", emphasisDivider=" + divider + ")";
    }

    @Override
    public int hashCode() {
        // emphasisFull is fixed at 1.0 and still takes part in the hash
        int fullHash = Float.hashCode(1.0f);
        // Each step multiplies by 31 in int arithmetic and wraps on overflow. The bits of 1.0f are
        // 0x3F800000 = 1065353216, and times 31 this wraps to -1333788672 before emphasisHigh is
        // added.
        int acc1 = fullHash * 31;
        float high = this.emphasisHigh;
        // Fields are folded in constructor order (high, medium, half, then low below), not in
        // field declaration order, matching the order equals compares them.
        int acc2 = (((((acc1 + Float.hashCode(high)) * 31) + Float.hashCode(this.emphasisMedium)) * 31) + Float.hashCode(this.emphasisHalf)) * 31;
        float low = this.emphasisLow;
        int acc3 = acc2 + Float.hashCode(low);
        int acc4 = acc3 * 31;
        float lowly = this.emphasisLowly;
        int acc5 = (((((acc4 + Float.hashCode(lowly)) * 31) + Float.hashCode(this.emphasisLower)) * 31) + Float.hashCode(this.emphasisLowest)) * 31;
        float disabled = this.emphasisDisabled;
        int acc6 = acc5 + Float.hashCode(disabled);
        int acc7 = acc6 * 31;
        float divider = this.emphasisDivider;
        return acc7 + Float.hashCode(divider);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            AppOpacities other = obj instanceof AppOpacities ? (AppOpacities) obj : null;
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, matching the
            // bit-based Float.hashCode, so equal objects always hash alike. The 1.0 against 1.0
            // term stands for the unstored full level and is always true.
            if (other != null && Float.compare(1.0f, 1.0f) == 0 && Float.compare(this.emphasisHigh, other.emphasisHigh) == 0 && Float.compare(this.emphasisMedium, other.emphasisMedium) == 0 && Float.compare(this.emphasisHalf, other.emphasisHalf) == 0 && Float.compare(this.emphasisLow, other.emphasisLow) == 0 && Float.compare(this.emphasisLowly, other.emphasisLowly) == 0 && Float.compare(this.emphasisLower, other.emphasisLower) == 0 && Float.compare(this.emphasisLowest, other.emphasisLowest) == 0 && Float.compare(this.emphasisDisabled, other.emphasisDisabled) == 0 && Float.compare(this.emphasisDivider, other.emphasisDivider) == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    // The emphasis icons are drawn with.
    public float getIcon() {
        return emphasisHigh;
    }

    // Images (line badges, illustrations) are drawn at full opacity: the constant 1.0f that equals and hashCode count first.
    public float getImage() {
        return 1.0f;
    }
}
