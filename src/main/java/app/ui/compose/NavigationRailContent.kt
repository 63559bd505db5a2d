/*
 * Fills a navigation rail column with four items, home, search, profile and create, each separated
 * by a 4 dp spacer, followed by caller-supplied content pinned to the bottom. The first three
 * items are marked selected by comparing selectedScreen with their route objects. The create item
 * instead takes its selected flag from isExpanded. Each item forwards clicks to its own callback.
 * The class implements the ColumnScope composable lambda type, so it can be passed wherever column
 * content is expected, and invoke receives that scope as p1.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telvorix.alledor.R as DesignSystemR
import com.telvorix.alledor.domain.model.UserProfile

internal class NavigationRailContent(
    val selectedScreen: ScreenRoute,
    val homeItem: () -> Unit,
    val searchItem: () -> Unit,
    val profileItem: () -> Unit,
    val isExpanded: Boolean,
    val createItem: () -> Unit,
    val userProfile: UserProfile,
    val topContent: @Composable (Modifier) -> Unit,
    val bottomContent: @Composable () -> Unit,
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(p1: ColumnScope) {
        // Uses equality against the route object, so only an exact PublicFeedRoute match
        // highlights home.
        val isSelected = selectedScreen == PublicFeedRoute

        NavigationItem(
            isSelected,
            homeItem,
            {
                Icon(
                    painterResource(DesignSystemR.drawable.home_page),
                    contentDescription = stringResource(DesignSystemR.string.home),
                )
            },
            null,
            false,
            false,
            null,
        )

        Spacer(modifier = Modifier.height(4.dp))

        val isSelected2 = selectedScreen == SearchRoute

        NavigationItem(
            isSelected2,
            searchItem,
            {
                Icon(
                    painterResource(DesignSystemR.drawable.search),
                    contentDescription = stringResource(DesignSystemR.string.search),
                )
            },
            null,
            false,
            false,
            null,
        )

        Spacer(modifier = Modifier.height(4.dp))

        val isSelected3 = selectedScreen == PersonalProfileRoute

        // The profile item shows the user's profile content rather than a fixed icon.
        val icon: @Composable () -> Unit = {
            UserProfileContent(userProfile, modifier = Modifier)
        }

        NavigationItem(
            isSelected3,
            profileItem,
            icon,
            null,
            false,
            false,
            null,
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Highlighted while isExpanded is true, whatever the selected screen is.
        NavigationItem(
            isExpanded,
            createItem,
            {
                Icon(
                    painterResource(DesignSystemR.drawable.create_image),
                    contentDescription = stringResource(DesignSystemR.string.create),
                )
            },
            null,
            false,
            false,
            null,
        )

        // Fills the remaining rail height and stacks the extra content at the bottom
        Column(
            modifier = with(p1) { Modifier.weight(1f) },
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Weight is only available inside ColumnScope, which is why p1 is brought into scope
            // for the Column above. Taking the leftover height with bottom arrangement pushes both
            // slots below to the rail's end.
            val modifier2 = applyTrailingSizeConstraint(
                Modifier,
                ContentPosition.Bottom,
            )

            // topContent gets the constrained modifier and is drawn above bottomContent, which
            // gets none.
            topContent(modifier2)

            bottomContent()
        }
    }
}
