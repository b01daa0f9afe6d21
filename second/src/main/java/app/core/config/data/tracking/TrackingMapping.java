package app.core.config.data.tracking;

import android.content.Context;
import android.content.res.XmlResourceParser;

import base.core.tracking.config.xml.ConfigNode;

/**
 * Which screens and events a tracker receives and under which names: an XML file with
 * &lt;screen key=".." out=".."&gt; and &lt;event key=".." out=".."&gt; elements, each with
 * &lt;param key=".." out=".."&gt; children that pick and rename the parameters. Screens and events
 * the file does not list are not tracked.
 */
public class TrackingMapping {

    public final ConfigNode root;

    public TrackingMapping(ConfigNode root) {
        this.root = root;
    }

    public static TrackingMapping load(Context context, int xmlResId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            return new TrackingMapping(ConfigNode.parse(parser));
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable tracking mapping " + context.getResources().getResourceEntryName(xmlResId), e);
        } finally {
            parser.close();
        }
    }

    public ConfigNode findScreen(String name) {
        return root == null || name == null ? null : root.findChild("screen", name);
    }

    public ConfigNode findEvent(String name) {
        return root == null || name == null ? null : root.findChild("event", name);
    }

    /** The element for screens or events of the host app ("external-screen", "external-event"). */
    public ConfigNode findExternal(String kind) {
        if (root == null) {
            return null;
        }
        for (ConfigNode child : root.children) {
            if (child.name.equals("external-" + kind)) {
                return child;
            }
        }
        return null;
    }
}
