/*
 * Field-less BlockEvent with a shared INSTANCE; equality falls back to identity.
 */
package app.ui.event;

public final class BlockDismiss implements BlockEvent {
    public static final BlockDismiss INSTANCE = new BlockDismiss();
}
