/*
 * Callback run when EosWebViewClient's SSL error dialog is dismissed.
 */
package de.rendavia.mticket.fragment.web;

public interface OnDialogDismissListener {
    void onDialogDismiss();
}
