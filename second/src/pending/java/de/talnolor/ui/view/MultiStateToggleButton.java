/*
 * Builds a horizontal row of ComplexToggleButton segments from tags, texts, descriptions and
 * icons, tracks which segments are selected, and reports the selected tags to an
 * OnSelectionChangedListener. setElements, or either setIcons overload that feeds it, must run
 * before getSelectedTags, setValue or setValueByTag, because those walk the buttons list it
 * creates. Each button gets a ButtonClickListener holding its index, and setValue applies single-
 * or multi-select rules by that index. Weighted empty spacer views can sit between the buttons but
 * are kept out of buttons, so list indexes match click indexes.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import de.talnolor.android.R;

import internal.core.map.screen.content.listener.MstbVisibilityListener;
import internal.core.ui.view.ButtonClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiStateToggleButton extends LinearLayout {

    /**
     * Layouts for the first, last and middle segments, taken from attributes 1, 2 and 0 with
     * built-in defaults.
     */
    public int leftLayoutId;
    public int rightLayoutId;
    public int singleLayoutId;

    /**
     * When true, setValue toggles the chosen button; when false, it selects that button and clears
     * all others.
     */
    public boolean multiSelect = false;
    public boolean showSpacers;
    public List<View> buttons;
    public OnSelectionChangedListener selectionListener;
    public OnMapContentVisibilityChangedListener visibilityListener;

    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.MultiStateToggleButton, 0, 0);
            try {
                multiSelect = a.getBoolean(3, false);
                showSpacers = a.getBoolean(4, true);
                leftLayoutId = a.getResourceId(1, R.layout.haf_view_mstb_left);
                singleLayoutId = a.getResourceId(0, R.layout.haf_view_mstb_single);
                rightLayoutId = a.getResourceId(2, R.layout.haf_view_mstb_right);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Skipped when the row wraps its content. Otherwise a zero-size view with the given weight
     * takes a share of the leftover width, and showSpacers turns this off.
     */
    public final void addSpacer(int weight) {
        if (getLayoutParams().width == LayoutParams.WRAP_CONTENT)
            return;

        if (showSpacers) {
            View v = new View(getContext());
            final LinearLayout.LayoutParams lPar = new LayoutParams(0, 0, weight);
            v.setLayoutParams(lPar);
            addView(v);
        }
    }

    /**
     * Tags come back in button order, converted with toString; a button without a tag would fail
     * here.
     */
    public final String[] getSelectedTags() {
        List<String> selectedTags = new ArrayList<String>();
        for (View b : buttons) {
            if (b.isSelected()) {
                selectedTags.add(b.getTag().toString());
            }
        }

        return selectedTags.toArray(new String[selectedTags.size()]);
    }

    public final void setViewSelected(View b, boolean isSelected) {
        if (b == null)
            return;

        b.setSelected(isSelected);
    }

    /**
     * When the row becomes visible with a visibility listener set, that listener is cast to
     * MstbVisibilityListener and the position computed by its owner's content controller is
     * applied. In multi-select mode this toggles that button.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibilityListener != null) {
            MstbVisibilityListener l = (MstbVisibilityListener) visibilityListener;
            if (visibility == VISIBLE) {
                setValue(l.owner.contentController.calculateMSTBButton());
            }
        }
    }

    /**
     * Replaces all children with new segments. Texts, descriptions and images are indexed by the
     * element count, so any array given must be at least that long. The selected array is applied
     * only if its length matches.
     */
    public void setElements(String[] tags, CharSequence[] texts, CharSequence[] cdesc, int images[], boolean _selected[]) {

        LayoutInflater mInflater;
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The element count is the larger of the text and image counts. For example, no texts and
        // 4 images gives 4 buttons.
        int elementCount = texts != null ? texts.length : 0;
        elementCount = Math.max(elementCount, images != null ? images.length : 0);

        if (elementCount == 0)
            throw new IllegalArgumentException("neither texts nor images are setup");

        // Exactly one tag per element is required, since tags identify the buttons for
        // getSelectedTags and setValueByTag.
        if (tags == null || tags.length != elementCount)
            throw new IllegalArgumentException("wrong number of tags specified");

        //don't mess with the selected if we have the wrong count
        boolean selected[] = null;
        if (_selected != null && elementCount == _selected.length) {
            selected = _selected;
        }

        removeAllViews();
        buttons = new ArrayList<>(elementCount);

        ComplexToggleButton b;
        for (int j = 0; j < elementCount; j++) {
            // First element uses the left layout and last uses the right layout, and every element
            // in between uses the single layout. A lone element therefore gets the left layout
            // only.
            if (j == 0)
                b = (ComplexToggleButton) mInflater.inflate(leftLayoutId, this, false);
            else if (j == elementCount - 1)
                b = (ComplexToggleButton) mInflater.inflate(rightLayoutId, this, false);
            else
                b = (ComplexToggleButton) mInflater.inflate(singleLayoutId, this, false);

            b.setTag(tags[j]);
            b.setText(texts != null ? texts[j] : "");
            b.setContentDescription(cdesc != null ? cdesc[j] : "");
            if (images != null && images[j] != 0)
                b.setImageResource(images[j]);
            b.setOnClickListener(new ButtonClickListener(this, j));
            // Example for 3 buttons: the children become spacer(1), button, spacer(2), button,
            // spacer(2), button, then the trailing spacer(1). The outer gaps are thus half the
            // inner ones.
            addSpacer(j == 0 ? 1 : 2);
            addView(b);
            if (selected != null) {
                setViewSelected(b, selected[j]);
            }
            buttons.add(b);
        }
        addSpacer(1);

        // Reports the selection after every rebuild, even when it matches the previous one.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedTags());
        }
    }

    /**
     * Applies the flag to every child, spacers included, without calling the superclass.
     */
    @Override
    public void setEnabled(boolean enabled) {
        for (int j = 0; j < getChildCount(); j++) {
            getChildAt(j).setEnabled(enabled);
        }
    }

    /**
     * Reads tags and icon resource ids from array resources; the varargs give the indexes to
     * preselect.
     */
    public void setIcons(int tagsId, int imagesId, int... selected) {
        String[] tags = null;
        int imagesArray[] = null;

        // Any failure reading either array is ignored here and ends in the
        // IllegalArgumentException below.
        try {
            imagesArray = getResources().getIntArray(imagesId);
            tags = getResources().getStringArray(tagsId);
        } catch (Exception ignored) {

        }

        if (tags == null || imagesArray == null || tags.length != imagesArray.length)
            throw new IllegalArgumentException("wrong number of tags specified");

        boolean selectedArray[] = new boolean[imagesArray.length];

        if (selected != null) {
            for (int value : selected) {
                // Indexes outside the button range are ignored; duplicates just mark the same
                // button again.
                if (value >= 0 && value < selectedArray.length)
                    selectedArray[value] = true;
            }
        }

        // Icons only, so every button gets an empty text and an empty content description.
        setElements(tags, null, null, imagesArray, selectedArray);
    }

    public void setOnMapContentVisibilityChangedListener(OnMapContentVisibilityChangedListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
        selectionListener = onSelectionChangedListener;
    }

    /**
     * Single-select example with 3 buttons: setValue(1) selects button 1 and clears 0 and 2. An
     * out-of-range position clears all buttons, but the listener is not called. Multi-select: only
     * the button at position flips.
     */
    public void setValue(int position) {
        String oldTags[] = getSelectedTags();

        for (int j = 0; j < buttons.size(); j++) {
            if (multiSelect) {
                if (j == position) {
                    View b = buttons.get(j);
                    if (b != null) {
                        setViewSelected(b, !b.isSelected());
                    }
                }
            } else {
                if (j == position)
                    setViewSelected(buttons.get(j), true);
                else if (!multiSelect)
                    setViewSelected(buttons.get(j), false);
            }
        }

        if (position >= 0 && position < buttons.size()) {
            // The listener fires only when the set of selected tags actually changed.
            if (selectionListener != null && !Arrays.equals(oldTags, getSelectedTags())) {
                selectionListener.onSelectionChanged(getSelectedTags());
            }
        }
    }

    /**
     * Null or empty tags are ignored; the first button whose tag equals the given one is passed to
     * setValue.
     */
    public void setValueByTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            for (int j = 0; j < buttons.size(); j++) {
                if (tag.equals(buttons.get(j).getTag())) {
                    setValue(j);
                    break;
                }
            }
        }
    }

    /**
     * Null lists count as empty. With no images the element count is 0, so setElements throws.
     */
    public void setIcons(List<String> tags, List<Integer> images, List<String> cdesc, int... selected) {
        if (images == null)
            images = new ArrayList<>(0);

        if (tags == null)
            tags = new ArrayList<>(0);

        if (cdesc == null)
            cdesc = new ArrayList<>(0);

        int imagesNumber = images.size();

        if (tags.size() != imagesNumber)
            throw new IllegalArgumentException("wrong number of tags specified");

        boolean selectedArray[] = new boolean[imagesNumber];

        if (selected != null) {
            for (int value : selected) {
                if (value >= 0 && value < selectedArray.length)
                    selectedArray[value] = true;
            }
        }

        String tagsArray[] = new String[imagesNumber];
        int imagesArray[] = new int[imagesNumber];
        String cdescArray[] = new String[imagesNumber];

        for (int j = 0; j < imagesNumber; j++) {
            tagsArray[j] = tags.get(j);
            imagesArray[j] = images.get(j);
            // Missing descriptions become null, and setElements then sets a null content
            // description.
            cdescArray[j] = j < cdesc.size() ? cdesc.get(j) : null;
        }

        setElements(tagsArray, null, cdescArray, imagesArray, selectedArray);
    }

    /**
     * Receives the selected tags whenever setElements runs or setValue changes the selection.
     */
    public interface OnSelectionChangedListener {
        /**
         * Notify observer, that selection was changed
         *
         * @param tag tags of the selected elements
         */
        void onSelectionChanged(String... tag);
    }

    /**
     * Marker type with no methods; onVisibilityChanged casts it to MstbVisibilityListener.
     */
    public interface OnMapContentVisibilityChangedListener {

    }
}
