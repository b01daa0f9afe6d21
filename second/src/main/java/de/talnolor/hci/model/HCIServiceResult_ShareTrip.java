/*
 * Result type for a ShareTrip reply; it adds nothing to HCIServiceResult.
 */
package de.talnolor.hci.model;

public class HCIServiceResult_ShareTrip extends HCIServiceResult {

}
