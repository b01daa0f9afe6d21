/*
 * Member-less marker placing its implementers under AnnouncementAction; it declares nothing.
 */
package app.ui.event;

public interface BlockEvent2 extends AnnouncementAction {
}
