/*
 * Yields a label string computed during composition from the Composer and its change flags.
 */
package ui.component;

import androidx.compose.runtime.Composer;

public interface LabelProvider {
	String getLabel(Composer composer, int changed);
}
