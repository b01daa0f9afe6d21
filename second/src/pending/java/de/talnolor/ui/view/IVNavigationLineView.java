/*
 * Shows one walking or driving instruction of a route result as a grid row: an icon, the
 * instruction text, the street name, the distance, a line segment drawn by a PerlView, attribute
 * and message lists, and bottom dividers. The constructor inflates the layout and looks up the
 * child views. setNavigationElement then binds one NavigationElement to them, hiding the parts
 * that have no data, and builds a spoken description for accessibility. setShowBottomDivider only
 * stores a flag, which is applied on the next setNavigationElement call.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import de.talnolor.common.R;
import de.talnolor.ui.view.perl.PerlView;

import app.core.util.TariffPriceUtils;
import app.core.util.BaseViewUtils;
import app.core.tariff.format.TariffTextFormatter;
import app.core.data.config.store.ConfigRegistry;
import app.core.model.Attribute;
import app.core.model.ItemList;
import app.core.model.JourneySection;
import app.core.model.NavigationElement;
import app.core.ui.adapter.AttributeAdapter;
import app.core.ui.adapter.TariffMessageAdapter;
import app.core.ui.listener.ListItemClickListener;

import java.util.Locale;

/**
 * A view for displaying on single segment within a routing-result
 */
public class IVNavigationLineView extends GridLayout {
    public PerlView perlView;
    public NavigationElement navigationElement;
    public ImageView instructionIcon;
    public TextView distanceText;
    public TextView streetText;
    public TextView instructionText;
    public CustomListView productAttrList;
    public CustomListView upperMessageList;
    public int lineColor;
    public boolean showBottomDivider = false;
    public int dividerStartMode;
    public JourneySection styleConfig;

    public IVNavigationLineView(Context context) {
        super(context, null);

        // The minimum height keeps short rows from collapsing below the standard connection line
        // height.
        setMinimumHeight(context.getResources().getDimensionPixelSize(R.dimen.haf_min_conn_line_height));

        LayoutInflater.from(getContext()).inflate(de.talnolor.android.R.layout.haf_view_ivnavigation_line, this, true);
        setFocusable(false);
        // Accessibility is switched off while the children are inflated and looked up, then
        // switched back on below.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);

        if (getBackground() == null) {
            BaseViewUtils.setDefaultBackground(this);
        }

        perlView = (PerlView) findViewById(R.id.perl);
        instructionIcon = (ImageView) findViewById(R.id.image_instruction_icon);
        streetText = (TextView) findViewById(R.id.text_street);
        instructionText = (TextView) findViewById(R.id.text_instruction);
        distanceText = (TextView) findViewById(R.id.text_instruction_distance);

        productAttrList = (CustomListView) findViewById(R.id.product_attr_list);
        upperMessageList = (CustomListView) findViewById(R.id.rt_upper_message_list);
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);

        // Reads the theme's clickable attribute with no style set, so the row is clickable unless
        // the theme says otherwise.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(null, new int[]{android.R.attr.clickable}, 0, 0);
        try {
            setClickable(a.getBoolean(0, true));
        } finally {
            a.recycle();
        }

        a = getContext().obtainStyledAttributes(new int[]{
                de.talnolor.style.R.attr.perlDividerStartVisibility
        });
        // The theme integer, with 2 as its default, is an index into visibilityValues, and the
        // resulting visibility decides whether the start part of the bottom divider may show.
        dividerStartMode = BaseViewUtils.visibilityValues[a.getInteger(0, 2)];
        a.recycle();
    }

    /**
     * Each child view is checked for null before use, so rows whose layout lacks some of them
     * still bind.
     */
    public final void setNavigationElement(JourneySection styleConfig, NavigationElement tableRow, @Nullable String key, int lineColor){
        this.styleConfig = styleConfig;
        navigationElement = tableRow;
        this.lineColor = lineColor;

        if (productAttrList != null) {
            ItemList<Attribute> attributes = tableRow.getAttributes();
            AttributeAdapter adapter = new AttributeAdapter(getContext(), attributes, null);
            productAttrList.setAdapter(adapter);
        }

        if (upperMessageList != null) {
            // The message list is shown only when the element carries messages and a key is
            // supplied, since an adapter is set only when a key is supplied.
            BaseViewUtils.setVisible(upperMessageList, tableRow.getMessageCount() > 0 && key != null);
            if (key != null) {
                ConfigRegistry configStore = ConfigRegistry.getInstance(getContext());
                // Messages are looked up in the config registry under the given key and shown
                // against this element; clicks on them go to a ListItemClickListener.
                upperMessageList.setAdapter(new TariffMessageAdapter<>(getContext(), configStore.entries.get(key), tableRow, true));
                upperMessageList.setOnItemClickListener(new ListItemClickListener(getContext()));
            }
        }

        // Divider visibility is set here from showBottomDivider, so setShowBottomDivider must be
        // called before binding to take effect.
        BaseViewUtils.setVisible(findViewById(R.id.divider_bottom), showBottomDivider);
        BaseViewUtils.setVisible(findViewById(R.id.divider_bottom_start), showBottomDivider && dividerStartMode == View.VISIBLE);

        Drawable drawable = null;
        Context context = getContext();
        Canvas canvas = TariffPriceUtils.sharedCanvas;
        if (navigationElement.getIconName() != null) {
            // The icon name gets a fixed prefix and is lower-cased with Locale.ROOT so that
            // resource names do not depend on the device locale; an icon name "Left" looks up
            // "haf_left". With no icon name the drawable stays null and the icon is cleared.
            drawable = TariffPriceUtils.getDrawableByName(context, ("haf_" + navigationElement.getIconName()).toLowerCase(Locale.ROOT));
        }
        if (instructionIcon != null) {
            instructionIcon.setImageDrawable(drawable);
        }

        if (instructionText != null) {
            instructionText.setText(navigationElement.getInstruction());
            if(navigationElement.getInstruction() == null){
                // The view is hidden when there is no instruction and shown again when later data
                // has one.
                instructionText.setVisibility(GONE);
            } else {
                instructionText.setVisibility(VISIBLE);
            }
        }
        if (streetText != null) {
            streetText.setText(navigationElement.getName());
            if(navigationElement.getName() == null){
                streetText.setVisibility(GONE);
            } else {
                streetText.setVisibility(VISIBLE);
            }
        }
        if (distanceText != null) {
            // A distance of zero or less hides the text rather than showing a zero value.
            if(navigationElement.getDistance() > 0){
                distanceText.setText(TariffTextFormatter.formatDistance(getContext(), navigationElement.getDistance()));
                distanceText.setVisibility(View.VISIBLE);
            }else{
                distanceText.setVisibility(View.GONE);
            }
        }


        if(perlView != null){
            // The line segment takes its style from the section's configuration and the color
            // passed in.
            perlView.setLineStyle(styleConfig.getStyle().getLineStyle());
            perlView.setColor(lineColor);
        }

        // The description is the instruction (or nothing), a comma, the formatted distance and a
        // space; the street name plus a comma is added only when there is no instruction, so with
        // no instruction and the name "Main St" it reads ", <distance> Main St, ".
        final StringBuilder desc = new StringBuilder(navigationElement.getInstruction() != null ? navigationElement.getInstruction() : "").append(", ").append(TariffTextFormatter.formatDistance(getContext(), navigationElement.getDistance())).append(" ");
        desc.append(navigationElement.getName() != null && navigationElement.getInstruction() == null ? navigationElement.getName() + ", " : "");
        this.setContentDescription(desc.toString());
    }

    public void setShowBottomDivider(boolean showBottomDivider) {
        this.showBottomDivider = showBottomDivider;
    }
}
