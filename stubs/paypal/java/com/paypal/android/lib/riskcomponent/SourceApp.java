// Stand-in for the PayPal risk component (not served by any registry; README "stubs/: stand-ins"):
// the kind of app that sends the risk payloads.
package com.paypal.android.lib.riskcomponent;

public enum SourceApp {
    UNKNOWN
}
