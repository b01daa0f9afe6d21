/*
 * Member-less marker under NavEvent, implemented by the NoOpItem singleton.
 */
package app.ui.event;

public interface PoiItem extends NavEvent {
}
