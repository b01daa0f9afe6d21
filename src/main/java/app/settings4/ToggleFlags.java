package app.settings4;

/** Three flags, all initially off. */
public final class ToggleFlags {
    /**
     * All three start false; nothing here sets them together.
     */
    public boolean isEnabled = false;
    public boolean isVisible = false;
    public boolean isSelected = false;
}
