/*
 * Builds the navigation drawer's entry list from parallel array resources that are read by the
 * same index. There is a string array of labels, plus arrays of resource references for icons,
 * tags, layouts, backgrounds and text colors. Each reference array is turned into a list of ids
 * whose length must equal the label count. The layout id at each index then picks which kind of
 * entry is created, and entries get ids that step by 1000 starting at 1000.
 */
package de.talnolor.app.menu.entries;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public final class DrawerConfigParser {
    /**
     * The label, icon and tag arrays are fixed at construction, while layouts, backgrounds and
     * text colors always come from the app's own nav arrays.
     */
    @ArrayRes
    public final int labelArrayRes;

    @ArrayRes
    public final int iconArrayRes;

    @ArrayRes
    public final int tagArrayRes;

    public DrawerConfigParser(@ArrayRes int labelRes, @ArrayRes int iconRes, @ArrayRes int tagRes) {
        this.labelArrayRes = labelRes;
        this.iconArrayRes = iconRes;
        this.tagArrayRes = tagRes;
    }

    /**
     * Reads each element as a resource id, with 0 for elements that are not references. An empty
     * array counts as "not configured" and is padded with expectedLength zeros. A non-empty array
     * of any other length throws IllegalArgumentException; for example, 4 icons against 5 labels
     * fails.
     */
    public final List<Integer> getResourceIds(@NonNull Context context, @ArrayRes int resArrayRes, int expectedLength) {
        TypedArray typedArray = context.getResources().obtainTypedArray(resArrayRes);
        ArrayList<Integer> resIdList = new ArrayList<>();

        if (typedArray.length() == 0) {
            for (int i = 0; i < expectedLength; i++) {
                resIdList.add(0);
            }
        } else {
            for (int i = 0; i < typedArray.length(); i++) {
                resIdList.add(typedArray.getResourceId(i, 0));
            }
        }

        // This check runs after padding, so only non-empty arrays of the wrong length can fail it.
        if (resIdList.size() != expectedLength) {
            throw new IllegalArgumentException("Drawer resource array "
                    + context.getResources().getResourceEntryName(resArrayRes) + "( was of size "
                    + typedArray.length() + ") must be same length as tag array (was "
                    + expectedLength + ")!");
        }

        // Recycling hands the TypedArray back to the framework; the ids were already copied into
        // the list, so they stay usable.
        typedArray.recycle();

        return resIdList;
    }

    public List<NavigationMenuEntry> createSideDrawerEntries(@NonNull Context context) {
        ArrayList<NavigationMenuEntry> navigationEntries = new ArrayList<>();

        // The label count is the expected length that every other array is checked against.
        List<String> titles = Arrays.asList(context.getResources().getStringArray(labelArrayRes));
        List<Integer> icons = getResourceIds(context, iconArrayRes, titles.size());
        List<Integer> tags = getResourceIds(context, tagArrayRes, titles.size());
        List<Integer> layouts = getResourceIds(context, R.array.haf_nav_layouts, titles.size());
        List<Integer> backgrounds = getResourceIds(context, R.array.haf_nav_backgrounds, titles.size());
        List<Integer> textColors = getResourceIds(context, R.array.haf_nav_textcolors, titles.size());

        int tagDummyCounter = 0;
        int idCounter = 1000;
        for (int i = 0; i < layouts.size(); i++) {
            String label = titles.get(i);
            boolean existsInDefaultFactory = true;
            // A null label is replaced by "tag_dummy_0", "tag_dummy_1" and so on, in order of
            // appearance, and the entry is flagged as not existing in the default factory.
            if (label == null) {
                existsInDefaultFactory = false;
                label = "tag_dummy_" + tagDummyCounter;
                tagDummyCounter++;
            }

            // A title layout yields a headline entry, and a divider layout yields a divider line
            // that ignores the icon, tag, background and text color at that index.
            if (R.layout.haf_nav_draweritem_title == layouts.get(i)) {
                navigationEntries.add(new HeadlineEntry(label, idCounter, backgrounds.get(i), icons.get(i), textColors.get(i)));
            } else if (R.layout.haf_nav_draweritem_divider == layouts.get(i)) {
                navigationEntries.add(new DividerLineEntry(label, idCounter, ContextCompat.getColorStateList(context, de.talnolor.style.R.color.haf_divider)));
            } else if (R.layout.haf_nav_draweritem_expandable == layouts.get(i)) {
                // Expandable and child layouts abort the whole build, so a config using them
                // yields no entries at all.
                throw new IllegalArgumentException("Expandable entries are not yet supported with this parser!");
            } else if (R.layout.haf_nav_draweritem_child == layouts.get(i)) {
                throw new IllegalArgumentException("Child entries are not yet supported with this parser!");
            } else if (R.layout.haf_nav_draweritem == layouts.get(i) || layouts.get(i) == 0) {
                if (label.equals("push")) {
                    navigationEntries.add(new MarkerEntry(label, idCounter, backgrounds.get(i), icons.get(i), textColors.get(i), tags.get(i), null, existsInDefaultFactory, 3, false));
                } else {
                    navigationEntries.add(new DefaultEntry(label, idCounter, backgrounds.get(i), icons.get(i), textColors.get(i), tags.get(i), null, existsInDefaultFactory));
                }
            } else {
                // Any other layout id also falls back to a default entry.
                navigationEntries.add(new DefaultEntry(label, idCounter, backgrounds.get(i), icons.get(i), textColors.get(i), tags.get(i), null, existsInDefaultFactory));
            }


            // Ids follow the index, so indexes 0, 1 and 2 get 1000, 2000 and 3000.
            idCounter += 1000;
        }

        return navigationEntries;
    }
}
