/*
 * Set view backed by a ClickBase map, so changes made through it act on the map itself. size and
 * clear delegate to the map for both kinds, iteration uses EntryIterator in the matching mode, and
 * contains and remove first look up the node by entry or by key.
 */
package annotations;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// Kind 0 is a view of the map's entries, any other kind a view of its keys.
public final class MapEntrySet extends AbstractSet {
    public final int kind;
    public final ClickBase map;

    public MapEntrySet(ClickBase m, int kind) {
        super();
        this.kind=kind;
        this.map = m;
    }

    @Override
    public final void clear() {
        switch(kind){
            case 0:
                map.clear();
                break;
            default:
                map.clear();
                break;
        }

    }

    @Override
    public final Iterator iterator() {
        switch(kind){
            case 0:
                return new EntryIterator(this);
            default:
                // Any kind other than 0 gets the iterator that yields keys.
                return new EntryIterator(this,0);
        }
    }

    @Override
    public final int size() {
        switch(kind) {
            case 0:
                return map.size;
            default:
                return map.size;
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (kind) {
            case 0:
                // Anything that is not a Map.Entry is never in the entry view, so no lookup is
                // made.
                if (!(o instanceof Map.Entry))
                    return false;
                AnnouncementListContent e = map.findByEntry((Map.Entry) o);
                return e != null;
            default:
                return map.containsKey(o);
        }
    }

    @Override
    public final boolean remove(Object e) {

        switch(kind){
            case 0:
                if (e instanceof Map.Entry) {
                    AnnouncementListContent p = map.findByEntry((Map.Entry) e);
                    if (p != null) {
                        map.removeInternal(p, true);
                        return true;
                    }
                }
                return false;
            default:
                AnnouncementListContent b = null;
                // A null key is never looked up, so remove(null) returns false without touching
                // the map.
                if(e!=null){
                    try {
                        // A ClassCastException from the lookup is treated the same as a missing
                        // key, so remove returns false instead of throwing.
                        b = map.find(e, false);
                    } catch (ClassCastException igno) {
                        b=null;
                    }
                }
                AnnouncementListContent node = b;

                if (node != null) {
                    map.removeInternal(node, true);
                }

                return node != null;
        }


    }
}
