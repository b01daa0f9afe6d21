package de.talnolor.hci.model;

/**
 * Base of the request of one service call (HCIServiceRequest_&lt;method&gt;). A frame holds it under
 * "req" beside the method name, which tells the server the concrete class.
 */
public abstract class HCIServiceRequest {
}
