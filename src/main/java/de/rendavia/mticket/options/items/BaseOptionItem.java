/*
 * Abstract base for entries in an options list. Five descriptive fields (type, text, info, icon,
 * requiredBackend) define equals and hashCode. The transient fields hold the owning fragment, the
 * context and resolved strings; they are left out of equality. setContext must be called before
 * getIconDrawable, and before any subclass logic that calls getContext. After resolveTextAndInfo,
 * getText and getInfo return the resolved values instead of the raw strings. Subclasses supply
 * isRequiredLicenceActive and onAction, and may override the checkbox state, visibility and
 * update.
 */
package de.rendavia.mticket.options.items;

import de.rendavia.gson.StringBuilders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;


import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.helper.ResourceHelper;
import de.rendavia.mticket.options.BaseOptionFragment;
import de.rendavia.mticket.session.MobileShopAuthType;

import java.util.Objects;

public abstract class BaseOptionItem {

    /**
     * CHECK_NONE means the entry shows no checkbox and is the default from getCheckboxState;
     * toggle items return CHECK_UNCHECKED or CHECK_CHECKED instead.
     */
    public static final int CHECK_NONE = 0;
    public static final int CHECK_UNCHECKED = 1;
    public static final int CHECK_CHECKED = 2;

    protected String type;
    protected String text;
    protected String info;
    protected String icon;
    protected String requiredBackend;

    // transient
    private transient BaseOptionFragment mFragment;
    /**
     * Cached results of resolveTextAndInfo; while null, getText and getInfo fall back to the raw
     * text and info.
     */
    private transient CharSequence mResolvedText;
    private transient CharSequence mResolvedInfo;
    private transient Context mContext;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes, not instanceof, means two items of different subclasses with
        // identical fields are never equal.
        if (o == null || getClass() != o.getClass()) return false;
        BaseOptionItem that = (BaseOptionItem) o;
        return Objects.equals(type, that.type)
                && Objects.equals(text, that.text)
                && Objects.equals(info, that.info)
                && Objects.equals(icon, that.icon)
                && Objects.equals(requiredBackend, that.requiredBackend);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, text, info, icon, requiredBackend);
    }

    public Context getContext() {
        return this.mContext;
    }

    public String getIcon() {
        return icon;
    }

    public Drawable getIconDrawable() {
        Context context = getContext();
        String name = icon;
        // Drawables are looked up in the package that owns the R.raw.info_options resource, not by
        // the context's own package name.
        String packageName = context.getResources().getResourcePackageName(R.raw.info_options);
        int resId = context.getResources().getIdentifier(name, "drawable", packageName);
        Drawable returnDrawable = null;
        // getIdentifier returns 0 when no drawable has that name; the method then logs and returns
        // null, so callers must handle a null drawable.
        if(resId == 0) {
            LogCat.e("EosViewUtils", "getDrawableByName(): No drawable found with the name \"" + name + "\"");
        } else {
            returnDrawable = context.getResources().getDrawable(resId);
        }
        return returnDrawable;
    }

    public CharSequence getInfo() {
        return this.mResolvedInfo == null
                ? this.info
                : this.mResolvedInfo;
    }

    public BaseOptionFragment getOptionFragment() {
        return mFragment;
    }

    public String getRequiredBackend() {
        return requiredBackend;
    }

    public CharSequence getText() {
        return this.mResolvedText == null
                ? this.text
                : this.mResolvedText;
    }

    public String getType() {
        return type;
    }

    public boolean hasIcon() {
        // An empty icon string counts as no icon, the same as null.
        return this.icon != null && this.icon.length() >= 1;
    }

    /**
     * Both strings are resolved in one call. An item that is never resolved keeps showing its raw
     * text and info.
     */
    public void resolveTextAndInfo(Resources res) {
        this.mResolvedText = ResourceHelper.resolveString(res, this.text);
        this.mResolvedInfo = ResourceHelper.resolveString(res, this.info);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOptionFragment(BaseOptionFragment optionFragment) {
        this.mFragment = optionFragment;
    }

    public void setRequiredBackend(String requiredBackend) {
        this.requiredBackend = requiredBackend;
    }

    @Override
    public String toString() {
        // Only text, info and icon are printed; type and requiredBackend are left out.
        return StringBuilders.newStringBuilder("BaseOptionItem{, text=").append(text)
                .append(", info=").append(info)
                .append(", icon='").append(icon).append('\'')
                .append('}')
                .toString();
    }

    public abstract boolean isRequiredLicenceActive(Backend backend);


    public int getCheckboxState() {
        return CHECK_NONE;
    }

    /**
     * By default an item is visible for every auth type, including null.
     */
    public boolean isVisible(final MobileShopAuthType authType) {
        return true;
    }

    public abstract void onAction(BaseOptionFragment optionFragment);

    /**
     * No-op by default; checkbox items override it to reload their cached state.
     */
    public void update() {
    }
}
