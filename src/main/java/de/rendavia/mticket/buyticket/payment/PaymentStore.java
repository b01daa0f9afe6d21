/*
 * Marker interface with no methods; SharedPrefsPaymentStore implements it.
 */
package de.rendavia.mticket.buyticket.payment;

public interface PaymentStore {}
