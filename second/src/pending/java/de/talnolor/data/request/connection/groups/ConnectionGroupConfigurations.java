package de.talnolor.data.request.connection.groups;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level container for connection groups, their requests and the selection groups used to
 * filter them.
 */
public class ConnectionGroupConfigurations {

    private List<ConnectionGroupConfiguration> groups;

    private List<RequestConfiguration> requests;
    private List<SelectionGroupConfiguration> selections;

    public List<ConnectionGroupConfiguration> getGroups() {
        return groups;
    }

    public void setGroups(List<ConnectionGroupConfiguration> groups) {
        this.groups = groups;
    }

    public List<RequestConfiguration> getRequests() {
        return requests;
    }

    public void setRequests(List<RequestConfiguration> requests) {
        this.requests = requests;
    }

    public List<SelectionGroupConfiguration> getSelections() {
        return selections;
    }

    public void setSelections(List<SelectionGroupConfiguration> selections) {
        this.selections = selections;
    }

    /**
     * Sets up the default selection groups from the connection groups, if no explicit selection groups are
     * defined.
     */
    public void setupDefaultSelectionGroups() {
        // An explicit non-empty selection list always wins; groups keep whatever masks they
        // already have.
        if (selections != null && !selections.isEmpty()) {
            // selections were explicitly defined, nothing to do here
            return;
        }

        // Without groups there is nothing to derive, so selections stay null or empty.
        if (groups == null) {
            return;
        }

        selections = new ArrayList<>(groups.size());
        // Group i gets mask 1 << i and a selection with bit index i, e.g. the third group gets
        // mask 4 and bit 2. With 32 or more groups the int shift wraps, so masks repeat.
        for (int i = 0; i < groups.size(); i++) {
            ConnectionGroupConfiguration group = groups.get(i);

            // assign a selection bit to each connection group
            group.setSelectionMask(1 << i);

            // create a matching selection group
            SelectionGroupConfiguration selection = new SelectionGroupConfiguration();
            selection.setBitIndex(i);
            selection.setIcon(group.getIcon());
            selection.setName(group.getName());
            selection.setNameId(group.getNameId());

            // Selections keep the same order as groups, so list position equals bit index.
            selections.add(selection);
        }
    }

    /**
     * @param groupId ID of the group to check for existence in the configuration.
     * @return True if a group with the given ID exists in this configuration.
     */
    public boolean containsGroup(String groupId) {
        if (groupId == null) {
            return false;
        }

        // Throws NullPointerException when groups were never set, even for a non-null id.
        for (ConnectionGroupConfiguration g : groups) {
            if (groupId.equals(g.getId())) {
                return true;
            }
        }
        return false;
    }
}
