/*
 * Read-only form row that shows a field's description as a label and its "text" as the value,
 * optionally rendered as HTML. An optional info view, when tapped, opens the "additional_info"
 * HTML in a dialog. The bind methods set hasTitle and hasText, and updateGravity uses both flags
 * to choose which parts show and how the value aligns. Later updates arrive through updateValue or
 * updateViewHolder, with code 1 for a value and 2 for an error. JSON output and clicks are
 * delegated to an attached Behavior and do nothing without one.
 */
package de.rendavia.mticket.view.viewtypes;

import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.ThemeHelper;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.tracking.TrackerManager;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.behavior.Behavior;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

public class DisplayTextViewType extends de.rendavia.mticket.view.viewtypes.ViewType implements BehaviorReceiver {

    /**
     * Set through attachBehavior; until then it is null, which makes populateJson and handleClick
     * do nothing.
     */
    private Behavior behavior;

    /**
     * The flag shows, is title are filled or not.
     * For right Gravity set.
     */
    protected boolean hasTitle;

    /**
     * The flag shows, is view holder has default text or not.
     * For right Gravity set.
     */
    protected boolean hasText;

    public DisplayTextViewType(final FormView fieldView) {
        super(fieldView, true);
    }

    /**
     * Empty override: the shown value changes through bindText, updateValue and updateViewHolder
     * instead.
     */
    @Override
    public void setText3(final String newValue) {
    }

    /**
     * Called from createViewHolder; CustomerCreditViewType overrides it to read "value" instead.
     */
    public void bindText(final BaseViewHolder viewHolder, final ProductField field) {
        if (field.getJsonObject().has("text")) {
            final JsonElement jText = field.getJsonObject().get("text");
            // An element that GsonProvider.isNull rejects leaves both the value and hasText
            // untouched.
            if (!GsonProvider.isNull(jText)) {
                if (isHtml()) {
                    viewHolder.setValue(Html.fromHtml(jText.getAsString()));
                } else {
                    viewHolder.setValue(jText.getAsString());
                }

                hasText = true;
            }
        }
    }

    public void bindTitle(final BaseViewHolder viewHolder, final ProductField field) {
        // isGraphic requires at least one visible character, so a whitespace-only description sets
        // neither a label nor hasTitle.
        if (field.getDescription() != null && TextUtils.isGraphic(field.getDescription())) {
            viewHolder.setLabel(field.getDescription());
            hasTitle = true;
        }
    }

    @Override
    public void updateValue(final String newValue) {
        // The flag is set before the update, so the updateGravity call inside updateViewHolder
        // treats the row as having a value.
        hasText = true;
        updateViewHolder(getViewHolder(), newValue, 1);
    }

    public boolean isHtml() {
        if (getFieldModel().getJsonObject().has("html")) {
            final JsonElement jHtml = getFieldModel().getJsonObject().get("html");
            if (!GsonProvider.isNull(jHtml)) {
                // A missing or null "html" key falls through to plain text.
                return jHtml.getAsBoolean();
            }
        }
        return false;
    }

    @Override
    public BaseViewHolder createViewHolder(final LayoutInflater inflater, final ProductField field) {
        final ViewGroup content = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_display, getFieldView(), false);
        final TextInputViewHolder viewHolder = new TextInputViewHolder(content);

        // Both binds must run before updateGravity, because it reads the hasTitle and hasText
        // flags they set.
        bindTitle(viewHolder, field);
        bindText(viewHolder, field);
        bindAdditionalInfo(viewHolder, field);
        updateGravity(viewHolder);

        return viewHolder;
    }

    /**
     * returns the text element as JsonElement, or an empty string primitive
     * @return the text element or an empty JsonPrimitive
     */
    @Override
    public JsonElement getDefaultElement() {
        if (getFieldModel().getJsonObject().has("text")) {
            final JsonElement jText = getFieldModel().getJsonObject().get("text");
            if (!GsonProvider.isNull(jText)) {
                return jText;
            }
        }
        return new JsonPrimitive("");
    }

    /**
     * defines visibility and gravity values for ViewHolder
     *
     * @param viewHolder - BaseViewHolder instance
     */
    public void updateGravity(final BaseViewHolder viewHolder) {
        if (hasTitle && !hasText) {
            viewHolder.setLabelVisibility(View.VISIBLE);
            viewHolder.setValueVisibility(View.GONE);
        } else if (hasText && !hasTitle) {
            viewHolder.setLabelVisibility(View.GONE);
            viewHolder.setValueVisibility(View.VISIBLE);
            viewHolder.getValue().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        } else {
            // Reached both when both flags are set and when neither is: both views show and the
            // value is right-aligned beside the label.
            viewHolder.setLabelVisibility(View.VISIBLE);
            viewHolder.setValueVisibility(View.VISIBLE);
            viewHolder.getValue().setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }

    @Override
    public void populateJson(final JsonObject jData, final boolean ignoreLocalErrors, final boolean isFavorite) {
        final Behavior behavior = getBehavior();
        LogCat.v("ViewTypeDisplayText", "putJsonValue behavior=" + behavior
            + " json= " + jData
            + " ignoreLocalErrors= "  + ignoreLocalErrors
            + " saveFavourites=" + isFavorite);
        // Without a behavior, nothing is written for this field.
        if (behavior != null) {
            behavior.populateJson(this, jData, ignoreLocalErrors, isFavorite);
        }
    }

    @Override
    public void handleClick(final BaseViewHolder viewHolder) {
        final Behavior behavior = getBehavior();
        LogCat.v("ViewTypeDisplayText", "onViewClick behavior=" + behavior);
        if (behavior != null) {
            behavior.handleClick(this);
        }
    }

    /**
     * @return always false
     */
    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void updateViewHolder(final BaseViewHolder viewHolder, final String newValue, final int code) {
        // Code 1 sets the value, resets its colour to the theme's primary text colour and clears
        // any error, then re-runs updateGravity. Code 2 only shows newValue as an error, and other
        // codes change nothing.
        if (code == 1) {
            if (isHtml()) {
                viewHolder.setValue(Html.fromHtml(newValue));
            } else {
                viewHolder.setValue(newValue);
            }
            viewHolder.setValueColor(ThemeHelper.getThemeColor(getContext2(), android.R.attr.textColorPrimary));

            viewHolder.setError(null);
            viewHolder.setErrorVisibility(View.GONE);

            updateGravity(viewHolder);
        } else if (code == 2) {
            viewHolder.setErrorColor(ThemeHelper.getThemeColor(getContext2(), R.attr.tickeos_text_color_error));
            viewHolder.setError(newValue);
            viewHolder.setErrorVisibility(View.VISIBLE);
        }
    }

    @Override
    public void attachBehavior(Behavior behavior) {
        LogCat.w("ViewTypeDisplayText", "setBehavior behavior=" + behavior);
        this.behavior = behavior;
    }

    @Nullable
    public Behavior getBehavior() {
        LogCat.v("ViewTypeDisplayText", "getBehavior mBehavior=" + behavior);
        return behavior;
    }

    public void bindAdditionalInfo(final BaseViewHolder viewHolder, final ProductField field) {
        if (field.getJsonObject().has("additional_info")) {
            final JsonElement jText = field.getJsonObject().get("additional_info");
            if (!GsonProvider.isNull(jText)) {
                // If the layout has no info view, the click setup is skipped.
                if (viewHolder.getAdditionalInfo() == null) {
                    return;
                }
                viewHolder.getAdditionalInfo().setVisibility(View.VISIBLE);

                // The listener captures jText, so the dialog shows the info present when the row
                // was bound.
                viewHolder.getAdditionalInfo().setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap first reports a button event to the tracker.
                        TrackerManager.getTracker().trackButtonEvent(getContext2().getString
                            (R.string.tickeos_tracking_product_button_additional_info));
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext2());

                        // The dialog reuses the row layout: its label shows the info HTML and its
                        // divider is hidden.
                        View view = ((LayoutInflater) getContext2().getSystemService(getContext2().LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.tickeos_layoutfield_display, null);

                        builder.setView(view);
                        // The set button only dismisses the dialog; nothing is stored.
                        builder.setPositiveButton(R.string.dialog_set, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                        // Looked up only after show(), once the dialog has installed its content
                        // view.
                        TextView dialogTextValue = (TextView) alertDialog.findViewById(R.id.tickeos_layout_field_label);
                        // The info text is always parsed as HTML, whatever the "html" flag says.
                        dialogTextValue.setText(Html.fromHtml(jText.getAsString()));
                        alertDialog.findViewById(R.id.tickeos_layout_field_divider).setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
