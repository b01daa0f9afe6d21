/*
 * Builds the tab's views in the constructor from the entry's optional capabilities and passes
 * clicks to the owning bar, which decides selection; select and deselect then change the tab's
 * look. Selection state lives in the public selected field and in the view's own selected flag,
 * and show sets both.
 */
package de.talnolor.ui.bottomnavigation;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.talnolor.app.menu.entries.NavigationMenuEntry;
import de.talnolor.app.menu.entries.SimpleEntry;
import de.talnolor.app.menu.entries.TextualMenuEntry;

/**
 * One tab of the bottom navigation bar: the icon and title of its entry; a click selects it.
 * The selected tab is shown fully opaque with a bold title, the others dimmed.
 */
@SuppressLint("ViewConstructor")
public class BottomNavigationTab extends LinearLayout {

    public static final float DESELECTED_ALPHA = 0.6f;

    public final NavigationMenuEntry entry;
    public final TextView title;
    public boolean selected;

    public BottomNavigationTab(BottomNavigationBar bar, NavigationMenuEntry entry) {
        super(bar.getContext());
        this.entry = entry;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackground(entry.getBackground(getContext()));
        // Only SimpleEntry entries get an icon view; other entries show the title alone.
        if (entry instanceof SimpleEntry) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(((SimpleEntry) entry).getIcon(getContext()));
            addView(icon);
        }
        // The title view is created and added for every entry, so the field is never null; for an
        // entry that is not a TextualMenuEntry it stays without text, and so does the content
        // description.
        title = new TextView(getContext());
        if (entry instanceof TextualMenuEntry) {
            title.setText(((TextualMenuEntry) entry).getTitle(getContext()));
            title.setTextColor(((TextualMenuEntry) entry).getTitleTextColor(getContext()));
        }
        addView(title);
        setContentDescription(title.getText());
        // A new tab looks deselected, matching selected being false, until select is called on it.
        setAlpha(DESELECTED_ALPHA);
        // The click does not restyle this tab itself; it asks the bar to select by the entry's
        // tag.
        setOnClickListener(v -> bar.selectTab(entry.getTag(), true, false));
    }

    public void select(boolean animated, int duration) {
        show(true, animated, duration);
    }

    public void deselect(boolean animated, int duration) {
        show(false, animated, duration);
    }

    private void show(boolean selected, boolean animated, int duration) {
        this.selected = selected;
        setSelected(selected);
        title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        float alpha = selected ? 1f : DESELECTED_ALPHA;
        // An animated change fades alpha over duration milliseconds from its current value, e.g.
        // from 0.6 to 1 on select; otherwise alpha jumps at once. The bold title and both selected
        // flags change immediately either way.
        if (animated) {
            animate().alpha(alpha).setDuration(duration).start();
        } else {
            setAlpha(alpha);
        }
    }
}
