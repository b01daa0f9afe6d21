/*
 * A flexbox row of quick-action buttons, such as push, export, calendar, map, navigate, wear,
 * save, tickets and tariffs. The constructor reads the maximum number of inline buttons and the
 * text-layout wish from styled attributes. It sets the shared static textNextToIcon before
 * inflating the child layout, so each QuickActionButton picks the matching layout. Listener and
 * state setters forward to a button only if the layout supplied it. updateButtons takes a
 * QuickActionState, shows or hides each button, and builds the ordered list of visible buttons. It
 * then sets the dividers and, when there are more buttons than maxInlineButtons, starts a second
 * flex line at a fixed index through startNewRow.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.flexbox.FlexboxLayout;

import de.talnolor.android.R;

import app.core.config.AppConfig;
import app.core.util.BaseViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuickactionView extends FlexboxLayout {

    /**
     * A static shared by all instances, so the most recently constructed view decides the value.
     * QuickActionButton reads it in its constructor.
     */
    public static boolean textNextToIcon;
    /**
     * Records the last value passed to setPushButtonUnavailable.
     */
    public boolean hideDividersFrom;

    public QuickActionButton navigateButton;
    public QuickActionButton mapButton;
    public QuickActionButton wearButton;
    public QuickActionButton exportButton;
    public QuickActionButton calendarButton;
    public QuickActionButton ticketsButton;
    public QuickActionButton saveButton;
    public QuickActionButton pushButton;
    public QuickActionButton extContentTariffsButton;
    /**
     * Defaults to Integer.MAX_VALUE when the attribute is absent, so updateButtons then never
     * forces a second row.
     */
    public int maxInlineButtons;

    public QuickactionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.QuickActionView, 0, 0);
        try {
            // Attribute index 1 is the text-layout wish and index 0 the inline limit. Text next to
            // the icon needs both this attribute and the app config flag
            // DETAILS_QUICK_ACTION_TEXT_NEXT_TO_ICON.
            boolean useTextLayout = a.getBoolean(1, false);
            maxInlineButtons = a.getInt(0, Integer.MAX_VALUE);
            textNextToIcon = useTextLayout && AppConfig.instance.getBoolean("DETAILS_QUICK_ACTION_TEXT_NEXT_TO_ICON", false);
        } finally {
            a.recycle();
        }

        // Inflation runs after textNextToIcon is set, so the buttons created by this layout read
        // the value decided above.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_quickaction, this, true);

        // findViewById gives null for an id the layout lacks. That is why every setter below
        // checks for null.
        pushButton = findViewById(de.talnolor.common.R.id.button_push);
        exportButton = findViewById(de.talnolor.common.R.id.button_export);
        calendarButton = findViewById(de.talnolor.common.R.id.button_calendar);
        mapButton = findViewById(de.talnolor.common.R.id.button_map);
        navigateButton = findViewById(de.talnolor.common.R.id.button_start_navigation);
        saveButton = findViewById(de.talnolor.common.R.id.button_action_favorite);
        ticketsButton = findViewById(de.talnolor.common.R.id.button_tickets);
        extContentTariffsButton = findViewById(de.talnolor.common.R.id.button_ext_content_tariffs);
        wearButton = findViewById(de.talnolor.common.R.id.button_send_to_wear);
    }

    public void setExportListener(OnClickListener listener) {
        if(exportButton != null)
            exportButton.setOnClickListener(listener);
    }

    public void setCalendarListener(OnClickListener listener) {
        if(calendarButton != null)
            calendarButton.setOnClickListener(listener);
    }

    public void setNavigateButtonState(boolean isSelected) {
        if(navigateButton != null)
            navigateButton.setSelected(isSelected);
    }

    public void setNavigateListener(OnClickListener listener) {
        if(navigateButton != null)
            navigateButton.setOnClickListener(listener);
    }

    public void setSaveButtonState(boolean isSelected) {
        if(saveButton != null)
            saveButton.setSelected(isSelected);
    }

    public void setSaveListener(OnClickListener listener) {
        if(saveButton != null)
            saveButton.setOnClickListener(listener);
    }

    public void setPushButtonState(boolean isSelected) {
        if(pushButton != null)
            pushButton.setSelected(isSelected);
    }

    public void setPushListener(OnClickListener listener) {
        if(pushButton != null)
            pushButton.setOnClickListener(listener);
    }

    /**
     * Swaps the push icon between its unavailable and normal drawables. setPushButtonInSections
     * also sets this icon, so whichever is called last wins.
     */
    public void setPushButtonUnavailable(boolean unavailable) {
        hideDividersFrom = unavailable;
        if(pushButton != null)
            pushButton.setImageDrawable(unavailable ? R.drawable.haf_quickaction_push_unavailable : R.drawable.haf_quickaction_push);
    }

    public void setMapButtonEnabled(boolean enabled) {
        if(mapButton != null)
            mapButton.setEnabled(enabled);
    }

    public void setMapListener(OnClickListener listener) {
        if(mapButton != null)
            mapButton.setOnClickListener(listener);
    }

    public void setWearListener(OnClickListener listener) {
        if(wearButton != null)
            wearButton.setOnClickListener(listener);
    }

    public void setTicketListener(OnClickListener listener) {
        if (ticketsButton != null)
            ticketsButton.setOnClickListener(listener);

    }

    public void setExtContentTariffsListener(OnClickListener listener) {
        if(extContentTariffsButton != null)
            extContentTariffsButton.setOnClickListener(listener);
    }

    public void setPushButtonInSections(boolean inSection) {
        if(pushButton != null)
            pushButton.setImageDrawable(inSection ? R.drawable.haf_quickaction_section_push : R.drawable.haf_quickaction_push);
    }

    /**
     * The state is queried for visibility first, then again to build the list. The list order is
     * push, export, calendar, map, navigate, wear, save, tickets, tariffs. This order, not the
     * order of the setVisible calls, decides where a row breaks and which button is last.
     */
    public void updateButtons(QuickActionState stateHandler) {
        BaseViewUtils.setVisible(navigateButton, stateHandler.isNavigateVisible());
        BaseViewUtils.setVisible(mapButton, stateHandler.isMapVisible());
        BaseViewUtils.setVisible(exportButton, stateHandler.isExportVisible());
        BaseViewUtils.setVisible(calendarButton, stateHandler.isCalendarVisible());
        BaseViewUtils.setVisible(saveButton, stateHandler.isSaveVisible());
        BaseViewUtils.setVisible(pushButton, stateHandler.isPushVisible());
        BaseViewUtils.setVisible(ticketsButton, stateHandler.isTicketsVisible());
        BaseViewUtils.setVisible(wearButton, stateHandler.isWearVisible());
        BaseViewUtils.setVisible(extContentTariffsButton, stateHandler.isExtContentTariffsVisible());

        // The tariffs text is applied whenever the button exists, even when it is hidden.
        if(extContentTariffsButton != null)
            extContentTariffsButton.setText(stateHandler.getTariffsText());

        ArrayList<QuickActionButton> buttons = new ArrayList<>();

        if(stateHandler.isPushVisible())
            buttons.add(pushButton);
        if(stateHandler.isExportVisible())
            buttons.add(exportButton);
        if(stateHandler.isCalendarVisible())
            buttons.add(calendarButton);
        if(stateHandler.isMapVisible())
            buttons.add(mapButton);
        if(stateHandler.isNavigateVisible())
            buttons.add(navigateButton);
        if(stateHandler.isWearVisible())
            buttons.add(wearButton);
        if(stateHandler.isSaveVisible())
            buttons.add(saveButton);
        if(stateHandler.isTicketsVisible())
            buttons.add(ticketsButton);
        if(stateHandler.isExtContentTariffsVisible())
            buttons.add(extContentTariffsButton);
        // Drops entries whose view the layout did not supply, so a visible flag for a missing
        // button does not count toward the total.
        buttons.removeAll(Collections.singleton(null));

        // Every visible button first gets both dividers back, because an earlier call may have
        // turned some off. The steps below then remove the ones not wanted.
        for (QuickActionButton button : buttons) {
            button.setHorizontalDivider(true);
            button.setVerticalDivider(true);
        }

        // Worked example with maxInlineButtons 4: 5 visible buttons break at index 2 (rows of 2
        // and 3), 6 at index 3 (3 and 3), 7 at index 4 (4 and 3), and 8 at index 4 (4 and 4). Any
        // other count above the limit matches no case, and no row is started here.
        int visibleButtons = buttons.size();
        // more buttons than fit in one row: start a second row at a fixed position
        if(visibleButtons > maxInlineButtons) {
            switch (visibleButtons) {
                case 5:
                    startNewRow(buttons, 2);
                    break;
                case 6:
                    startNewRow(buttons, 3);
                    break;
                case 7:
                    startNewRow(buttons, 4);
                    break;
                case 8:
                    startNewRow(buttons, 4);
                    break;
            }
        } else {
            // With everything in one row, no button keeps a horizontal divider.
            for (QuickActionButton button : buttons)
                button.setHorizontalDivider(false);
        }

        // visibleButtons equals buttons.size(), so this is the last button in the list. Removing
        // its vertical divider leaves no separator after the final button.
        if(buttons.size() > 0) {
            QuickActionButton lastButton = buttons.get(visibleButtons - 1);
            lastButton.setVerticalDivider(false);
        }

        // The whole bar is hidden when no button is visible.
        BaseViewUtils.setVisible(this, buttons.size() > 0);
    }

    /**
     * Needs 1 <= index < buttons.size(). The button at index opens a new flex line, and the button
     * before it loses its vertical divider because it now ends the first row. Buttons from index
     * onward lose their horizontal divider, so only the first row keeps one. Example with 6
     * buttons and index 3: buttons 0–2 keep horizontal dividers, button 2 loses its vertical one,
     * and buttons 3–5 lose horizontal ones.
     */
    public final void startNewRow(List<QuickActionButton> buttons, int index) {
        FlexboxLayout.LayoutParams layoutParams;

        // the button at index begins a new flex line
        RelativeLayout button = buttons.get(index);
        // The cast relies on the button being a direct child of this FlexboxLayout, which holds
        // for buttons inflated by the constructor.
        layoutParams = (FlexboxLayout.LayoutParams) button.getLayoutParams();
        // wrapBefore makes the flexbox start a new line at this button.
        layoutParams.setWrapBefore(true);
        // The params are set back on the button so the changed wrapBefore takes effect in the next
        // layout pass.
        button.setLayoutParams(layoutParams);

        buttons.get(index - 1).setVerticalDivider(false);

        for(int i = index; i < buttons.size(); i++)
            buttons.get(i).setHorizontalDivider(false);
    }

    /**
     * Default visibility answers. Most return false, but isMapVisible and isPushVisible throw a
     * NullPointerException through throw null. updateButtons calls both, so any state passed to it
     * has to override them.
     */
    public static class QuickActionState {
        public boolean isNavigateVisible() {
            return false;
        }

        public boolean isMapVisible() {
            throw null;
        }

        public boolean isExportVisible() {
            return false;
        }

        public boolean isCalendarVisible() {
            return false;
        }

        public boolean isSaveVisible() {
            return false;
        }

        public boolean isPushVisible() {
            throw null;
        }

        public boolean isTicketsVisible() {
            return false;
        }

        public boolean isWearVisible() {
            return false;
        }

        public boolean isExtContentTariffsVisible() {
            return false;
        }

        /**
         * The default null is passed straight to the tariffs button's setText.
         */
        public String getTariffsText() {
            return null;
        }
    }
}
