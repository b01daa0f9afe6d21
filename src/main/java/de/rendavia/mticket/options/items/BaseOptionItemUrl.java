/*
 * Base for option items that carry a url, returned by getUrl and appended to the toString output.
 */
package de.rendavia.mticket.options.items;

import de.rendavia.gson.StringBuilders;

public abstract class BaseOptionItemUrl extends BaseOptionItem {

    final String STRING_URL_PREFIX = "@stringurl/";

    protected String url;

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return StringBuilders.concat(super.toString(), "  url: ").append(this.url).toString();
    }
}
