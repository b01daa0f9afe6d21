package core.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.annotation.ArrayRes;

import de.talnolor.common.R;

/**
 * Product groups (means of transport a user filters by) that a screen offers: the given array
 * lists indices into the app's product groups, each with its product bits
 * (haf_prodgroup_bitfields), name (haf_prodgroup_names) and icon (haf_prodgroup_icons).
 */
public class ProductGroupList {

    /** the indices of the offered groups */
    public final int[] groups;
    private final int[] bitfields;
    private final String[] names;
    private final int[] icons;

    public ProductGroupList(Context context, @ArrayRes int groupsRes) {
        Resources res = context.getResources();
        groups = res.getIntArray(groupsRes);
        bitfields = res.getIntArray(R.array.haf_prodgroup_bitfields);
        names = res.getStringArray(R.array.haf_prodgroup_names);
        TypedArray iconArray = res.obtainTypedArray(R.array.haf_prodgroup_icons);
        icons = new int[iconArray.length()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = iconArray.getResourceId(i, 0);
        }
        iconArray.recycle();
    }

    public int getProductMask(int position) {
        return bitfields[groups[position]];
    }

    public String getName(int position) {
        return names[groups[position]];
    }

    public int getIconResource(int position) {
        return icons[groups[position]];
    }
}
