package de.talnolor.hci.model;

/**
 * Base of the result of one service call (HCIServiceResult_&lt;method&gt;). A result frame holds it
 * under "res"; the frame's method name picks the concrete class when the JSON is read.
 */
public abstract class HCIServiceResult {
}
