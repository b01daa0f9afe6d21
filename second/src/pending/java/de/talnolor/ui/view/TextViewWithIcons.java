/*
 * Shows text in an inflated TextView with a row of icons after it, placed either as one compound
 * drawable or as image spans inside the text. Text and icons are stored separately; setText,
 * setIconsByDrawables and setMaxLines each end in updateView, which picks the placement from the
 * icon count and the TextView's max lines. Icons can come from messages filtered by a named config
 * set, from resource ids, or from Drawables, and each path ends in setIconsByDrawables. IconSpan
 * draws each inline icon vertically centered on the text.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import de.talnolor.android.R;

import app.core.config.message.display.ConfigEntry;
import app.core.config.message.display.ConfigRegistry;
import app.core.config.message.display.ConfigSet;
import app.core.data.TariffMessage;
import app.core.data.TariffMessages;
import app.core.tariff.format.TariffTextFormatter;
import app.core.ui.span.ResourceImageSpan;
import app.core.ui.view.TariffMessageAdapterSource;
import app.core.util.AppFlags;
import app.core.util.TariffPriceUtils;

import java.util.ArrayList;
import java.util.List;

import common.text.format.html.util.TariffTextUtils;

/**
 * Custom view which puts ImageSpans to the right of the text.
 */
public final class TextViewWithIcons extends FrameLayout {

    /**
     * Number of non-breaking spaces buildIconText puts between two icons.
     */
    public int iconGap = 1;

    /**
     * Spaces between the text and the first icon; in the compound drawable case the padding
     * becomes leadingSpace times 4 dp.
     */
    public int leadingSpace = 1;

    public TextView textView;

    public CharSequence text;

    public @Nullable List<? extends Drawable> iconDrawables;

    public TextViewWithIcons(Context context, AttributeSet attrs) {
        super(context, attrs);

        // textView is assigned before the attrs check, so it exists even without attributes.
        textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.haf_message_view_content, this, true).
                findViewById(R.id.text_message);

        if (attrs == null) {
            return;
        }

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TextViewWithIcons, 0, 0);

        try {
            // Each attribute defaults to -1 or 0, and such a value counts as unset and leaves the
            // field or TextView setting as it is; a color of 0 and a size of 0 are therefore never
            // applied.
            int textAppearance = a.getResourceId(4, -1);
            if (textAppearance > -1 && textView != null) {
                textView.setTextAppearance(textAppearance);
            }
            int leadingSpace = a.getInt(2, -1);
            int iconGap = a.getInt(1, -1);
            int maxLines = a.getInt(3, -1);
            int textColor = a.getColor(6, 0);
            int textSize = a.getDimensionPixelSize(7, 0);
            CharSequence text = a.getText(5);

            final boolean focusable = a.getBoolean(0, false);
            final boolean focusableDefaultTrue = a.getBoolean(0, true);

            if (leadingSpace > -1) {
                this.leadingSpace = leadingSpace;
            }

            if (iconGap > -1) {
                this.iconGap = iconGap;
            }

            if (maxLines > -1) {
                textView.setMaxLines(maxLines);
            }

            if (textColor != 0) {
                textView.setTextColor(textColor);
            }

            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // Only sets the inner TextView; icons are not merged until updateView runs.
            if (text != null) {
                this.text = text;
                textView.setText(text);
            }

            // both reads agree only if the attribute is actually set
            if (focusable == focusableDefaultTrue) {
                setFocusable(focusable);
                textView.setFocusable(focusable);
            }

        } finally {
            a.recycle();
        }
    }

    /**
     * Set the icons based on message instances
     */
    public final void setIconsByMessages(String container, TariffMessages messageHolderWithIcons) {
        Context context = getContext();

        // A container with no config set gives a null ConfigSet, which is handed to the filter as
        // is and skips the per-message entry lookup.
        ConfigRegistry configRegistry = ConfigRegistry.getInstance(getContext());
        ConfigSet configSet = configRegistry.configSets.get(container);
        ConfigEntry messageEntry = null;
        TariffMessageAdapterSource.Filter ms =
            new TariffMessageAdapterSource.Filter(configSet);
        List<TariffMessage> messages = ms.filter(messageHolderWithIcons);
        List<Integer> messageIconResIds = new ArrayList<>();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableStringBuilder contentText = new SpannableStringBuilder();

        messageIconResIds.clear();

        for (int i = 0; i < messages.size(); i++) {
            TariffMessage message = messages.get(i);
            builder.append(" ");

            if (configSet != null) {
                messageEntry = configSet.getEntry(message);
            }

            // Add the message text in front of the icon for text icons
            if (messageEntry != null && messageEntry.displayType == ConfigEntry.DisplayType.TEXT_ICON) {
                builder.append(" ").append(TariffTextFormatter.getText(message)).append(" ");
            }

            // One icon resource id per filtered message, in list order; these ids are what
            // setIconsByResIds applies.
            int iconResId =
                    TariffPriceUtils.getIconResId(context, message);
            builder.append(" ", new ResourceImageSpan(context, iconResId),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageIconResIds.add(iconResId);
            CharSequence messageTextFormated = TariffTextUtils.formatMessage(
                    context, message.getContent(), TariffTextFormatter.getText(message), false);
            if (!TextUtils.isEmpty(messageTextFormated)) {
                contentText.append(messageTextFormated);
                contentText.append(";");
            }
        }

        setIconsByResIds(messageIconResIds);
    }

    /**
     * Create and set the icons based on the icons resource ids
     * @param iconResourceIds List of icons resources
     */
    public final void setIconsByResIds(List<Integer> iconResourceIds) {
        List<Drawable> iconDrawableList = new ArrayList<>();

        // A null list yields an empty list, which removes all icons; drawables that resolve to
        // null are skipped.
        if (iconResourceIds != null) {
            for (int drawableResId : iconResourceIds) {
                Drawable drawable = getResources().getDrawable(drawableResId, getContext().getTheme());
                if (drawable != null) {
                    iconDrawableList.add(drawable);
                }
            }
        }

        setIconsByDrawables(iconDrawableList);
    }

    /**
     * Set the icons based on Drawables
     */
    public final void setIconsByDrawables(@Nullable List<? extends Drawable> drawables) {

        if(drawables!=null) {

            // setCompoundDrawables and IconSpan both rely on bounds, so each drawable is sized to
            // its intrinsic width and height; the caller's drawables are changed in place.
            for (Drawable drawable : drawables) {
                // Set bounds for the icons to make them display in a proper size
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }

        }

        iconDrawables = drawables;
        updateView();
    }

    /**
     * Set text of the text view
     * @param text String which will stand besides optional icons which are set by {@link TextViewWithIcons#setIconsByDrawables(List)}
     */
    public final void setText(CharSequence text) {
        this.text = text;
        updateView();
    }

    /**
     * Set text appearance for the underlying text view
     * @param resId Resource ID
     */
    public final void setTextAppearance(@Nullable Integer resId) {
        if (resId != null) {
            if (textView != null) {
                textView.setTextAppearance(resId);
            }
        }
    }

    /**
     * Apply changes on the underlying text view.
     */
    public final void updateView() {
        CharSequence text = this.text;
        textView.setText(text);

        List<? extends Drawable> icons = this.iconDrawables;
        boolean noIcons = (icons==null || icons.isEmpty());

        // No icons and at most one line: any compound drawable is cleared and the plain text
        // stays.
        if (noIcons && textView.getMaxLines()<2) {
            textView.setCompoundDrawables(null,null,null,null);
        } else if (noIcons || textView.getMaxLines()>=2) {
            // with two or more lines, or no icons, don't use drawables at all for flexible layouting
            // of the text and simply append the icons as spans.
            SpannableStringBuilder contentText = buildIconText(text, icons);
            // buildIconText returns just the text when icons is empty, so the multi-line case
            // without icons only resets the text.
            textView.setText(contentText);

        } else {
            // single line with icons: show the first icon as compound drawable
            textView.setCompoundDrawablePadding((int) (this.leadingSpace * 4 * Resources.getSystem().getDisplayMetrics().density + 0.5F));
            // Only icons.get(0) is shown on one line; the padding is leadingSpace * 4 * density +
            // 0.5 cast down, so 1 * 4 * 2.0 + 0.5 = 8.5 gives 8 px. In RTL layouts the icon goes
            // on the left, otherwise on the right.
            if (AppFlags.isRtl(getContext())) {
                textView.setCompoundDrawables(icons.get(0), null, null, null);
            } else {
                textView.setCompoundDrawables(null, null, icons.get(0), null);
            }
        }

    }

    /**
     * Adds the icons to the SpannableStringBuilder
     * @return Builder which contains modified text
     */
    public final SpannableStringBuilder buildIconText(CharSequence contentText,
                                                 @Nullable List<? extends Drawable> iconDrawables) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // A null text gives no text and no leading spaces, so the icons start the string.
        if(contentText!=null) {
            builder.append(contentText);
        }

        boolean noIcons = (iconDrawables==null || iconDrawables.isEmpty());

        if (noIcons) {
            return builder;
        }

        if (contentText != null) {
            SpannableStringBuilder preSpace = new SpannableStringBuilder();
            for (int i = 0; i < leadingSpace; i++) {
                preSpace.append(" ");
            }
            builder.append(preSpace);
        }

        // Gap between the icons
        SpannableStringBuilder postSpace = new SpannableStringBuilder();
        // Non-breaking spaces keep the line breaker from splitting between icons.
        for (int i = 0; i < iconGap; i++) {
            postSpace.append("\u00A0"); //HTML nbsp
        }

        // Add icons
        for (int i = 0, n = iconDrawables.size(); i<n;i++) {
            Drawable iconDrawable = iconDrawables.get(i);
            IconSpan span = new IconSpan(iconDrawable);

            if (i > 0) {
                builder.append(postSpace);
            }
            // Each icon covers a one-character placeholder with its own span; text "Hi",
            // leadingSpace 1, iconGap 1 and two icons give "Hi a", a non-breaking space and "a",
            // with spans at index 3 and 5.
            builder.append("a");
            builder.setSpan(span, builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return builder;

    }

    public final void setMaxLines(int lines) {
        // reset icons if we have more then one line
        if (textView.getMaxLines()==1 && lines>1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }
        textView.setMaxLines(lines);
        updateView();
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // The View constructor can call this before textView is assigned, so the description then
        // stays on the frame itself.
        if (textView == null) {
            super.setContentDescription(contentDescription);
            return;
        }
        textView.setContentDescription(contentDescription);
    }

    /**
     * ImageSpan that centers its drawable on the surrounding text instead of using the default
     * ImageSpan alignment.
     */
    public static final class IconSpan extends ImageSpan {
        public IconSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            Drawable imageDrawable = getDrawable();
            canvas.save();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();

            // square is the font height, and y + descent - square / 2 is the text's vertical
            // middle; the drawable is shifted up by half its own height from there, so ascent -20,
            // descent 5 and a 30 px icon put its top at y - 22.
            int square = (fm.descent - fm.ascent);
            int descent = (square / 2);
            int transY = y + fm.descent - descent;
            canvas.translate(x, transY - (imageDrawable.getBounds().bottom - imageDrawable.getBounds().top) / 2);
            imageDrawable.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable imageDrawable = getDrawable();
            Rect imageBounds = imageDrawable.getBounds();

            if (fm != null) {
                Paint.FontMetricsInt baseFm = paint.getFontMetricsInt();
                int intrinsicHeight = imageBounds.bottom - imageBounds.top;
                int halfL = baseFm.descent - baseFm.ascent;
                // center is the midpoint between ascent and descent relative to the baseline, and
                // the line metrics are set half the icon height above and below it; ascent -20 and
                // descent 5 give center -8, so a 30 px icon sets ascent and top to -23 and descent
                // and bottom to 7.
                int center = (halfL / 2) + baseFm.ascent;
                halfL = intrinsicHeight / 2;
                fm.bottom = fm.descent = center + halfL;
                fm.ascent = fm.top = center - halfL;
            }

            // Width is bounds.right, which equals the intrinsic width for drawables passed through
            // setIconsByDrawables, since their bounds start at 0.
            return imageBounds.right;
        }

    }

}
