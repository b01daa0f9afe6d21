package app.core.ui.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import de.talnolor.ui.view.CustomListView;

/**
 * The items of a {@link CustomListView}: how many, the view of each, and the view shown while
 * there are none. {@link #notifyDataSetChanged()} makes the list build its children again.
 */
public abstract class CustomListAdapter {

    /** set by the list the adapter is attached to */
    @Nullable
    public CustomListView.ViewDataObserver viewDataObserver;

    public abstract int getCount();

    public abstract View getView(int position, ViewGroup parent);

    /** The view while there are no items; by default {@link #createEmptyView}. */
    @Nullable
    public View getEmptyView(ViewGroup parent) {
        return createEmptyView(parent);
    }

    @Nullable
    public View createEmptyView(ViewGroup parent) {
        return null;
    }

    public void notifyDataSetChanged() {
        if (viewDataObserver != null) {
            viewDataObserver.onChanged();
        }
    }
}
