/*
 * An item view for one connection group, showing an icon, the shortest duration and the fewest
 * changes among a ConnectionList, plus the group name. Style attributes, backed by boolean
 * resources, decide whether duration and changes show; when both are off, the whole text block and
 * spacer are hidden. updateViews recomputes every part and the content description. The position
 * and count used in that description come from setSelectedItemPosition.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;
import de.talnolor.data.request.connection.groups.SelectionGroupConfiguration;

import core.app.util.DurationStyle;
import app.core.util.TariffPriceUtils;
import core.app.util.ViewUtils;
import app.core.tariff.format.TariffTextFormatter;
import core.app.data.ConnectionList;

/**
 * Displays information of connections of a {@link ConnectionList}.
 */
public class ConnectionGroupItemView extends LinearLayout {

    /**
     * When null, no icon is loaded, the empty texts are shown and the name shows "--".
     */
    @Nullable
    public SelectionGroupConfiguration selectionGroup;
    /**
     * Also used for content description.
     */
    public String durationLabel = "";
    public String emptyDuration = "";
    public String emptyChanges = "";
    /**
     * Holds the 1-based position set by setSelectedItemPosition.
     */
    public int position;
    public int count;

    public ImageView iconView;
    public TextView durationView;
    public TextView changesView;
    public TextView nameView;
    public boolean showDuration;
    public boolean showChanges;
    public boolean hideTexts;
    public Context context;

    public ConnectionGroupItemView(Context context,
                                   @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ConnectionGroupItemView, 0, 0);

        try {
            // read configuration from the attached style
            showDuration = a.getBoolean(1,
                    getContext().getResources().getBoolean(R.bool.haf_connection_group_show_duration));
            showChanges = a.getBoolean(0,
                    getContext().getResources().getBoolean(R.bool.haf_connection_group_show_changes));
            // Texts are hidden only when both duration and changes are switched off.
            hideTexts = (!showChanges && !showDuration);

        } finally {
            a.recycle();
        }

        this.context = context;

        // The default background applies only when neither XML nor a style supplied one.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.haf_button_complex_toggle);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor the children stay unbound and no update runs.
        if (isInEditMode()) { // dont initialize any views when in the graphical editor
            return;
        }
        iconView = findViewById(de.talnolor.common.R.id.image_conngroupitem_icon);
        durationView = findViewById(de.talnolor.common.R.id.text_conngroupitem_duration);
        changesView = findViewById(de.talnolor.common.R.id.text_conngroupitem_changes);
        nameView = findViewById(de.talnolor.common.R.id.text_conngroupitem_name);
        // The first update has no list, so it shows the empty texts.
        updateViews(null);
    }

    public final void updateViews(@Nullable ConnectionList connList) {
        ImageView icon = iconView;
        Drawable iconDrawable = null;
        if (selectionGroup != null && selectionGroup.getIcon() != null) {
            // The drawable name is the fixed prefix plus the group's icon value; an icon value of
            // fast would look up haf_button_group_fast.
            String iconId = "haf_button_group_" + selectionGroup.getIcon();
            int resId = getContext().getResources().getIdentifier(iconId, "drawable", getContext().getPackageName());
            // getIdentifier returns 0 for an unknown name, so a placeholder drawable is used
            // instead.
            if (resId == 0) {
                // resource id has not been found:
                // print some warning and set to placeholder that indicates the drawable is missing
                Log.i("ConnGroupItemView", "Could not find connection group icon '" + iconId + "'");
                resId = de.talnolor.common.R.drawable.haf_file_broken;
            }
            iconDrawable = ContextCompat.getDrawable(getContext(), resId);
        }
        iconDrawable = TariffPriceUtils.tint(iconDrawable, true);
        if (icon != null) {
            icon.setImageDrawable(iconDrawable);
        }

        TextView durationView = this.durationView;
        // Integer.MAX_VALUE marks "no connection seen"; with durations 45, 30 and 52 the minimum
        // is 30, while a null or empty list keeps the sentinel and the empty duration text.
        int minDuration = Integer.MAX_VALUE;
        String durationText = emptyDuration;
        if (selectionGroup != null) {
            if (connList != null) {
                for (int i = 0; i < connList.size(); i++) {
                    minDuration = Math.min(connList.get(i).getDurationMinutes(), minDuration);
                }
            }
            if (minDuration != Integer.MAX_VALUE) {
                durationText = TariffTextFormatter.formatDuration(getContext(), minDuration);
            }

            if (minDuration != Integer.MAX_VALUE) {
                durationLabel = TariffTextFormatter.formatDuration(getContext(), minDuration, DurationStyle.LONG);
            }
        }
        // The computed text is applied, and showDuration decides whether it is visible.
        ViewUtils.setTextWithVisibility(durationView, durationText, showDuration);

        TextView changesView = this.changesView;
        // Uses the same sentinel as duration; change counts 2, 0 and 1 give 0.
        int minChanges = Integer.MAX_VALUE;
        String changesText = emptyChanges;
        if (selectionGroup != null) {
            if (connList != null) {
                for (int i = 0; i < connList.size(); i++) {
                    minChanges = Math.min(connList.get(i).getChangeCount(), minChanges);
                }
            }
            if (minChanges != Integer.MAX_VALUE) {
                changesText = context.getResources().getString(de.talnolor.common.R.string.haf_changes_short, String.valueOf(minChanges));
            }
        }
        ViewUtils.setTextWithVisibility(changesView, changesText, showChanges);

        TextView nameView = this.nameView;
        if (nameView != null) {
            String groupName = getGroupName();
            if (groupName == null) {
                // Shows "--" whenever no group name can be found.
                groupName = "--";
            }
            nameView.setText(groupName);
        }

        // Hide the texts container when neither duration nor changes are shown
        ViewUtils.setVisible(findViewById(de.talnolor.common.R.id.text_conngroupitem), !hideTexts);
        ViewUtils.setVisible(findViewById(de.talnolor.R.id.spacer), !hideTexts);

        setContentDescription(buildContentDescription());
    }

    /**
     * Returns null without a group. Otherwise it fills the string with the name, the last long
     * duration label, the 1-based position and the count.
     */
    public final CharSequence buildContentDescription() {
        String groupName = getGroupName();
        if (groupName == null) {
            return null;
        }
        return context.getString(de.talnolor.common.R.string.haf_descr_conn_cluster, groupName, durationLabel, position, count);
    }

    @Nullable
    public final String getGroupName() {
        if (selectionGroup == null) {
            return null;
        }
        // An explicit name wins; otherwise the name is looked up by its id.
        return selectionGroup.getName() != null ? selectionGroup.getName() : TariffTextFormatter.getNameById(context, selectionGroup.getNameId(), null);
    }

    /**
     * Does not refresh the views; updateViews or setConnectionHolder must run afterwards to show
     * the new group.
     */
    public void setSelectionGroup(SelectionGroupConfiguration selectionGroup) {
        this.selectionGroup = selectionGroup;
    }

    /**
     * Takes effect only on the next updateViews call.
     */
    public void setEmptyTexts(String emptyDuration, String emptyChanges) {
        this.emptyChanges = emptyChanges;
        this.emptyDuration = emptyDuration;
    }

    /**
     * Use 0-based position to update item correctly.
     */
    public void setSelectedItemPosition(int position, int max) {
        // Converts to 1-based, so index 0 with max 5 stores position 1 and count 5; only the
        // content description is rebuilt.
        this.position = position + 1;
        this.count = max;
        setContentDescription(buildContentDescription());
    }

    public void setConnectionHolder(ConnectionList conns) {
        updateViews(conns);
    }
}
