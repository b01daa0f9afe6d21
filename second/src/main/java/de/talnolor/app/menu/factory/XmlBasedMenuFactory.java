/*
 * Reads the app's XML resource named factory_navigation and, for one requested menu type such as
 * "drawer" or "bottom", picks out the provider class name and the title, tag and icon array
 * resources that the getters hand to BaseMenuFactory. The constructor walks the pull-parser events
 * and sends start and end tags to handleStartElement and handleEndElement. These two share a
 * ParseState that tracks the nesting level and whether the current menu_provider's type attribute
 * matches. A missing resource raises MissingConfigException. Wrong nesting, incomplete settings or
 * any other parse error end in a ConfigException.
 */
package de.talnolor.app.menu.factory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.ArrayRes;

import org.xmlpull.v1.XmlPullParser;

import shared.app.menu.factory.core.BaseMenuFactory;

public class XmlBasedMenuFactory extends BaseMenuFactory {
    public static final String TYPE_DRAWER = "drawer";
    public static final String TYPE_BOTTOM_NAVIGATION = "bottom";
    public final String type;
    /**
     * Set only when a menu_provider with a matching type is seen; it is checked when config
     * closes.
     */
    public boolean configFound;
    @ArrayRes
    public int titleArrayRes;
    @ArrayRes
    public int iconArrayRes;
    @ArrayRes
    public int tagArrayRes;
    public String className;
    /**
     * Created in the constructor before parsing starts, since both handlers read and write it.
     */
    public ParseState parseState;

    @SuppressLint("DiscouragedApi")
    public XmlBasedMenuFactory(Context context, String type) {
        super(context);
        this.type = type;

        // getIdentifier returns 0 when no XML resource with that name exists in the app package.
        int configResource = context.getResources().getIdentifier("factory_navigation", "xml", this.context.getPackageName());
        if (configResource == 0) {
            throw new MissingConfigException();
        }

        parseState = new ParseState();

        XmlResourceParser xml = this.context.getResources().getXml(configResource);
        // Any exception in the loop, including a ConfigException thrown by a handler, is caught
        // below and wrapped in a new ConfigException that carries the generic parse message.
        try {
            int eventType = xml.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    handleStartElement(xml);
                } else if (eventType == XmlPullParser.END_TAG) {
                    handleEndElement(xml.getName());
                }
                eventType = xml.next();
            }
        } catch (Exception e) {
            throw new ConfigException(e);
        } finally {
            // Runs whether parsing succeeds or fails, so the parser is always closed.
            xml.close();
        }
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public int getTagArrayRes() {
        return tagArrayRes;
    }

    @Override
    public int getTitleArrayRes() {
        return titleArrayRes;
    }

    @Override
    public int getIconArrayRes() {
        return iconArrayRes;
    }

    /**
     * Looks up an array resource by name in the app package; an unknown name gives 0, which the
     * checks at the closing config tag reject.
     */
    @ArrayRes
    public int getArrayResId(String arrayName) {
        //noinspection DiscouragedApi
        return context.getResources().getIdentifier(arrayName, "array", context.getPackageName());
    }

    /**
     * Advances the nesting state on start tags and records values only inside a matching provider;
     * unknown element names are ignored and leave the state unchanged.
     */
    public final void handleStartElement(XmlResourceParser xml) {
        switch (xml.getName()) {
            case "config":
                // config is accepted only at the top level; because its end tag resets the state
                // to NONE, a later config element would be accepted again.
                if (parseState.state != State.NONE) {
                    throw new ConfigException("Configuration must start with 'config' element", null);
                }
                parseState.state = State.CONFIG;
                break;
            case "menu_provider":
                if (parseState.state != State.CONFIG) {
                    throw new ConfigException("'menu_provider' element only allowed in 'config' element", null);
                }
                parseState.state = State.MENU_PROVIDER;
                // Each menu_provider resets typeMatches, so only children of a matching provider
                // are stored; if two providers match, the later one's values overwrite the earlier
                // one's.
                parseState.typeMatches = type.equals(xml.getAttributeValue(null, "type"));
                if (parseState.typeMatches) {
                    className = xml.getAttributeValue(null, "class");
                    configFound = true;
                }
                break;
            // titles, tags and icons leave the state at MENU_PROVIDER, which keeps later siblings
            // legal inside the same provider.
            case "titles":
                if (parseState.state != State.MENU_PROVIDER) {
                    throw new ConfigException("'titles' element only allowed in 'menu_provider' element", null);
                }
                if (parseState.typeMatches) {
                    titleArrayRes = getArrayResId(xml.getAttributeValue(null, "src"));
                }
                break;
            case "tags":
                if (parseState.state != State.MENU_PROVIDER) {
                    throw new ConfigException("'tags' element only allowed in 'menu_provider' element", null);
                }
                if (parseState.typeMatches) {
                    tagArrayRes = getArrayResId(xml.getAttributeValue(null, "src"));
                }
                break;
            case "icons":
                if (parseState.state != State.MENU_PROVIDER) {
                    throw new ConfigException("'icons' element only allowed in 'menu_provider' element", null);
                }
                if (parseState.typeMatches) {
                    iconArrayRes = getArrayResId(xml.getAttributeValue(null, "src"));
                }
                break;
        }
    }

    /**
     * Moves the state back one nesting level. Closing config validates the result in a fixed order
     * (provider found, class name, then tags, titles and icons), and the first failure throws.
     */
    public final void handleEndElement(String tagName) {
        switch (tagName) {
            case "tags":
            case "titles":
            case "icons":
                parseState.state = State.MENU_PROVIDER;
                break;
            case "menu_provider":
                parseState.state = State.CONFIG;
                break;
            case "config":
                parseState.state = State.NONE;
                // For example, a file that declares only a "bottom" provider fails here when the
                // factory is built for "drawer".
                if (!configFound) {
                    throw new ConfigException("Configuration for type " + type + " is missing!", null);
                }
                if (className == null) {
                    throw new ConfigException("No class name defined for type " + type + ". Missing class-attribute in 'menu_provider' element!", null);
                }
                if (tagArrayRes == 0) {
                    throw new ConfigException("'tags' element missing or invalid!", null);
                }
                if (titleArrayRes == 0) {
                    throw new ConfigException("'titles' element missing or invalid!", null);
                }
                if (iconArrayRes == 0) {
                    throw new ConfigException("'icons' element missing or invalid!", null);
                }
                break;
        }
    }

    /**
     * Nesting levels: outside config, inside config, and inside a menu_provider.
     */
    public enum State {
        NONE, CONFIG, MENU_PROVIDER
    }

    /**
     * Shared mutable state for the two handlers; it starts outside any element with no type match.
     */
    public static class ParseState {
        public State state;
        public boolean typeMatches;

        ParseState() {
            typeMatches = false;
            state = State.NONE;
        }
    }

    public static final class MissingConfigException extends RuntimeException {

        public MissingConfigException() {
            super("Configuration for navigation menu factory is missing!");
        }
    }

    /**
     * Thrown for both structural errors and incomplete settings.
     */
    public static final class ConfigException extends RuntimeException {

        public ConfigException(Exception e) {
            super("Could not parse navigation menu factory configuration!", e);
        }

        public ConfigException(String msg, Exception e) {
            super(msg, null);
        }
    }
}
