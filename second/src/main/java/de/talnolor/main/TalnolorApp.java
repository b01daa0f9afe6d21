/*
 * Declares an activity class that adds nothing to BaseMainActivity; the map download notification
 * opens it.
 */
package de.talnolor.main;

import app.core.main.BaseMainActivity;

public class TalnolorApp extends BaseMainActivity {
}
