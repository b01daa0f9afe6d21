/*
 * Member-less marker placing point-of-interest events such as NoOpSearch under NavEvent.
 */
package app.ui.event;

public interface PoiEvent extends NavEvent {
}
