package de.rendavia.mticket.view.behavior;

import com.google.gson.JsonObject;

import de.rendavia.mticket.view.viewtypes.DisplayTextViewType;

/**
 * What a display field does beyond showing its text (BehaviorReceiver.attachBehavior): the values
 * it adds to the request and what a tap on it does.
 */
public interface Behavior {

    void populateJson(DisplayTextViewType field, JsonObject data, boolean ignoreLocalErrors, boolean isFavorite);

    void handleClick(DisplayTextViewType field);
}
