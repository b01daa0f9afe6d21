/*
 * Draws one padded multi-line settings entry whose title, subtitle and footnote all come from the
 * settings_privacy string resources.
 */
package settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.MultiLineSetting

object PrivacyEssentialItem
{

	@Composable
	fun invoke( scope : LazyItemScope )
	{
		// The 24 dp padding applies on all sides, and the three texts are looked up on each
		// recomposition through stringResource.
		MultiLineSetting(
			modifier = Modifier.Companion.padding(24.dp),
			title = stringResource(R.string.settings_privacy_essential),
			subtitle = stringResource(R.string.settings_privacy_essential_info),
			footnote = stringResource(R.string.settings_privacy_not_deactivatable)
		)
	}

}
