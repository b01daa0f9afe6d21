/*
 * Abstract AnnouncementReason that SingleResult, MultipleResult and IndistinguishableResult
 * extend.
 */
package app.disturbance2;

public abstract class LineResult extends AnnouncementReason {
}
