/*
 * Field-less BlockDestination with a shared INSTANCE; equality is by reference.
 */
package app.ui.event;

public final class BlockNone implements BlockDestination {
    public static final BlockNone INSTANCE = new BlockNone();

    public BlockNone() {
    }
}
