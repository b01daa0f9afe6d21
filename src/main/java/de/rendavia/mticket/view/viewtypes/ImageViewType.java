package de.rendavia.mticket.view.viewtypes;

import de.rendavia.mticket.view.FormView;

/**
 * A display field of type "image": the shop's image resource (icon_resource_identifier) with the
 * field's title and text, loaded and shown like an icon field.
 */
public class ImageViewType extends IconDisplayField {

    public ImageViewType(FormView fieldView) {
        super(fieldView);
    }
}
