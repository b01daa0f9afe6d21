/*
 * Field-less BlockEvent with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class BlockTap implements BlockEvent {
    public static final BlockTap INSTANCE = new BlockTap();
}
