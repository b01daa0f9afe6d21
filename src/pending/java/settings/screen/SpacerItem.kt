/*
 * Supplies a lazy-list item that adds 16 dp of vertical space, written as a class so it can be
 * passed wherever item content is expected.
 */
package settings.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItem : @Composable LazyItemScope.() -> Unit
{

	@Composable
	override fun invoke( scope : LazyItemScope )
	{
		Spacer( modifier = Modifier.Companion.height( 16.dp ) )
	}

}
