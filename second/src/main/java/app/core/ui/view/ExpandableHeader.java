package app.core.ui.view;

import base.app.ui.view.ExpandingHeader;

/**
 * A header above scrolling content that can be pushed up out of sight and brought back: its
 * bottom edge moves between the collapsed and the expanded position. As an {@link ExpandingHeader}
 * (for the behaviours that collapse it while the content scrolls, or place content below it) its
 * height is that bottom edge.
 */
public interface ExpandableHeader extends ExpandingHeader {

    int getCollapsedBottom();

    int getExpandedBottom();

    int getCurrentBottom();

    /** Moves the header so that its bottom edge is at this position. */
    void setHeaderOffset(int offset);

    void hideHeader();

    void showHeader();

    @Override
    default int getCurrentHeight() {
        return getCurrentBottom();
    }

    @Override
    default void setCurrentHeight(int height) {
        setHeaderOffset(height);
    }

    @Override
    default int getMinHeight() {
        return getCollapsedBottom();
    }

    @Override
    default int getMaxHeight() {
        return getExpandedBottom();
    }

    @Override
    default void collapse() {
        hideHeader();
    }

    @Override
    default void expand() {
        showHeader();
    }
}
