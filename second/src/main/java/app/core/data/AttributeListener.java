package app.core.data;

/**
 * Is called when the user presses an attribute shown for a location.
 */
public interface AttributeListener {

    void onAttributeClicked(Attribute attribute);
}
