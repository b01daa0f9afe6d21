package app.core.data;

import java.io.Serializable;

/**
 * A message about fares or the service at a location or on a connection: title and content, and
 * the icon it is shown with.
 */
public class TariffMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String title;
    private final String content;
    private final String iconName;

    public TariffMessage(String title, String content, String iconName) {
        this.title = title;
        this.content = content;
        this.iconName = iconName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIconName() {
        return iconName;
    }
}
