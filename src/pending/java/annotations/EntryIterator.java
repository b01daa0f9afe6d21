/*
 * Walks a ClickBase map through its superclass's nextNode, returning each node itself when kind is
 * 0, or only its key when kind is 1.
 */
package annotations;

public final class EntryIterator extends AidaSubscriptionDetailLoadedState {
    public final int kind;

    public EntryIterator(MapEntrySet ms) {
        super(ms.map);
        kind=0;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return nextNode();
            default:
                return nextNode().key;
        }
    }

    // Iterates over the keys instead of the entries.
    public EntryIterator(MapEntrySet ms, int marker) {
        super(ms.map);
        kind=1;
    }
}
