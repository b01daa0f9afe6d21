/*
 * Describes one way to sort connections: a sort type plus an optional display name and icon name.
 * The type is fixed when the object is built, while the name and icon name can be changed later.
 */
package de.talnolor.data.request.connection.groups;

import androidx.annotation.Nullable;

import java.util.Locale;

import de.talnolor.data.TalnolorDataTypes;

public class ConnectionSortMode {

    @Nullable
    private String name;

    private TalnolorDataTypes.ConnectionSortType type;
    @Nullable
    private String iconName;

    public ConnectionSortMode(TalnolorDataTypes.ConnectionSortType type, @Nullable String name, @Nullable String iconName) {
        this.type = type;
        this.name = name;
        this.iconName = iconName;
    }

    /**
     * Leaves the name and icon name null.
     */
    public ConnectionSortMode(TalnolorDataTypes.ConnectionSortType type) {
        this.type = type;
    }

    @Nullable
    public String getIconName() {
        return iconName;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public String getNameId() {
        // Lowercases with Locale.ROOT so the key does not depend on device language; a type that
        // prints as "TIME" yields "haf_conn_sortmode_time".
        return ("haf_conn_sortmode_" + type).toLowerCase(Locale.ROOT);
    }

    public TalnolorDataTypes.ConnectionSortType getType() {
        return type;
    }

    public void setIconName(@Nullable String iconName) {
        this.iconName = iconName;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

}
