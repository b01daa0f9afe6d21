/*
 * Display field that shows a title, text and additional information next to an icon loaded
 * asynchronously by resource identifier. createViewHolder starts the load through LibraryInternal,
 * with this object as the target. The loaded stream later arrives in setIconStream, and cancelLoad
 * drops any load still pending for this target. setIconStream relies on createViewHolder having
 * assigned iconView.
 */
package de.rendavia.mticket.view.viewtypes;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonElement;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.internal.LibraryInternal;
import de.rendavia.mticket.model.product.ProductField;
import de.rendavia.mticket.view.FormView;
import de.rendavia.mticket.view.viewholder.BaseViewHolder;
import de.rendavia.mticket.view.viewholder.TextInputViewHolder;

import java.io.InputStream;

public class IconDisplayField extends DisplayTextViewType implements LibraryInternal.ResourceTarget {

    private ImageView iconView;

    public IconDisplayField(FormView fieldView) {
        super(fieldView);
    }

    @Override
    public BaseViewHolder createViewHolder(LayoutInflater inflater, ProductField fieldDef) {
        JsonElement iconIdentifier = getFieldModel().getJsonContent().get("icon_resource_identifier");
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.tickeos_layoutfield_display_icon, getFieldView(), false);

        iconView = root.findViewById(R.id.img_icon);
        // A missing or JSON-null identifier clears the image, so no icon is shown.
        if (!GsonProvider.isNull(iconIdentifier)) {
            final String id = iconIdentifier.getAsString();
            LibraryInternal.loadResource(getContext2(), this, id, this);
        } else {
            iconView.setImageDrawable(null);
        }

        final TextInputViewHolder holder = new TextInputViewHolder(root);
        bindTitle(holder, fieldDef);
        bindText(holder, fieldDef);
        bindAdditionalInfo(holder, fieldDef);
        updateGravity(holder);

        return holder;
    }

    @Override
    public void cancelLoad() {
        LibraryInternal.removePendingResourceLoads(this);
    }

    public void setIconStream(String resourceId, @Nullable InputStream stream) {
        // A null stream leaves the current image as it is.
        if (stream != null) {
            Drawable drawable = Drawable.createFromStream(stream, "");
            iconView.setImageDrawable(drawable);
        }
    }
}
