package de.talnolor.maps.pojo;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of layers and settings of the mobility map the user switches together; with "shortcut"
 * it gets a button on the map (text and image by resource name, talkback text).
 */
public class QuickSelectionGroup {

    private String nameKey;
    private String imageKey;
    private String talkbackKey;
    private Boolean shortcut;
    private Boolean buttonModifiesSettings;
    private List<QuickSelectionItem> quickSelectionItem = new ArrayList<>();

    public String getNameKey() {
        return nameKey;
    }

    public String getImageKey() {
        return imageKey;
    }

    public String getTalkbackKey() {
        return talkbackKey;
    }

    public Boolean getShortcut() {
        return shortcut;
    }

    /** Null counts as false. */
    public boolean isButtonModifiesSettingsEnabled() {
        return buttonModifiesSettings != null && buttonModifiesSettings;
    }

    public List<QuickSelectionItem> getQuickSelectionItem() {
        return quickSelectionItem;
    }
}
