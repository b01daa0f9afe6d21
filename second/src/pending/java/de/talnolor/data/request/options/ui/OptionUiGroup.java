/*
 * Describes a group of option UI definitions, shown inline by default, whose children may include
 * further groups. Its type is always GROUP. It counts as active when at least one child is active,
 * and this check recurses through nested groups, so a group with no active options can be hidden
 * through the inherited isVisible.
 */
package de.talnolor.data.request.options.ui;

import androidx.annotation.NonNull;

import core.app.data.options.OptionData;
import core.app.util.json.JsonName;

import java.util.ArrayList;
import java.util.List;

public class OptionUiGroup extends OptionUiDefinition {

    @JsonName("gui")
    private GroupType groupType = GroupType.INLINE;

    /**
     * Starts empty; setChildren replaces it with the given list, which must not be null because
     * isActive iterates it.
     */
    private List<OptionUiDefinition> children = new ArrayList<>();

    /**
     * If true, the description text of the option is not shown.
     */
    private boolean hideOptionDescription;

    private String trackingKey;

    @Override
    @NonNull
    public Type getType() {
        return Type.GROUP;
    }

    @Override
    public boolean isActive(@NonNull OptionData optionData) {
        // Returns at the first active child; with no children the result is false, so an empty
        // group is inactive.
        for (OptionUiDefinition child : children) {
            if (child.isActive(optionData)) {
                return true;
            }
        }

        return false;
    }

    public List<OptionUiDefinition> getChildren() {
        return children;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public boolean isHideOptionDescription() {
        return hideOptionDescription;
    }

    public void setChildren(List<OptionUiDefinition> children) {
        this.children = children;
    }

    public void setGroupType(GroupType groupType) {
        this.groupType = groupType;
    }

    public String getTrackingKey() {
        return trackingKey;
    }

    public void setTrackingKey(String trackingKey) {
        this.trackingKey = trackingKey;
    }

    /**
     * Definitions how to represent the option group in the UI.
     */
    public enum GroupType {
        INLINE,
        FRAME,
        SUBSCREEN
    }
}
