package app.core.ui.view;

/**
 * A header above scrolling content that can be pushed up out of sight and brought back: its
 * bottom edge moves between the collapsed and the expanded position.
 */
public interface ExpandableHeader {

    int getCollapsedBottom();

    int getExpandedBottom();

    int getCurrentBottom();

    /** Moves the header so that its bottom edge is at this position. */
    void setHeaderOffset(int offset);

    void hideHeader();

    void showHeader();
}
