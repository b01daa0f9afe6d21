package base.app.ui.view;

/**
 * A header whose height shrinks while the content below it scrolls up and grows back when it
 * scrolls down, between its minimum and maximum height.
 */
public interface ExpandingHeader {

    int getCurrentHeight();

    void setCurrentHeight(int height);

    int getMinHeight();

    int getMaxHeight();

    /** Goes to the minimum height. */
    void collapse();

    /** Goes to the maximum height. */
    void expand();
}
