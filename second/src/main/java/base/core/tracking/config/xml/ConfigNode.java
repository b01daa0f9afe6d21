package base.core.tracking.config.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An element of an XML configuration file (e.g. a tracking mapping): its name, attributes,
 * children and parent.
 */
public class ConfigNode {

    public final String name;
    public final Map<String, String> attributes = new HashMap<>();
    public final List<ConfigNode> children = new ArrayList<>();
    public ConfigNode parent;

    public ConfigNode(String name) {
        this.name = name;
    }

    /** Reads the document the parser stands at the start of; returns its root element. */
    public static ConfigNode parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        ConfigNode root = null;
        ConfigNode current = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                ConfigNode node = new ConfigNode(parser.getName());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                if (current == null) {
                    root = node;
                } else {
                    node.parent = current;
                    current.children.add(node);
                }
                current = node;
            } else if (event == XmlPullParser.END_TAG && current != null) {
                current = current.parent;
            }
        }
        return root;
    }

    /** The first child element with this name and this "key" attribute, or null. */
    public ConfigNode findChild(String childName, String key) {
        for (ConfigNode child : children) {
            if (child.name.equals(childName) && key.equals(child.attributes.get("key"))) {
                return child;
            }
        }
        return null;
    }
}
