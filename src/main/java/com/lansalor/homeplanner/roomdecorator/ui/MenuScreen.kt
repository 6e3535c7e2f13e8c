/*
 * Builds the main menu screen: a drawer with two store entries, an app bar, and the grid of
 * entries shown through MenuScreenContent and MenuListItem. Every move goes through the onNavigate
 * or navigateTo callback as a route string, and drawer items pass their title as that route. For
 * users with no stored purchase, the screen requests an interstitial into remembered state. It
 * also sends them once to the premium route, using a flag kept in MenuViewModel.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Card
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold
import com.lansalor.homeplanner.roomdecorator.composables.LoadInterstitialAd
import com.lansalor.homeplanner.roomdecorator.core.ScreenRoute
import com.lansalor.homeplanner.roomdecorator.menu.MenuViewModel
import com.lansalor.homeplanner.roomdecorator.model.MainMenuItemData
import com.lansalor.homeplanner.roomdecorator.model.NavigationItems
import io.paperdb.Paper
import kotlinx.coroutines.launch

/**
 * The main screen: app bar, the drawer with the two store routes, and the menu grid.
 */
@Composable
fun MenuScreen(onNavigate: (String) -> Unit) {
    // The context is passed down to the app bar and the menu content.
    val context = LocalContext.current
    // viewModel() is scoped to the current ViewModelStoreOwner, so hasNavigatedToPremium outlives
    // this composition as long as that owner does.
    val menuViewModel: MenuViewModel = viewModel()
    val scope = rememberCoroutineScope()
    // The drawer starts closed; its state and the coroutine scope are handed to MenuScreenAppBar.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // A remembered holder that MenuScreenAdLoaded fills once the interstitial has loaded; it stays
    // null until then.
    val interstitialAdState = remember { mutableStateOf<InterstitialAd?>(null) }
    val isPremium = Paper.book().read("inAppPurchase", false)!!
    if (!isPremium) {
        // The callback object is remembered, so the same instance is passed on every
        // recomposition.
        LoadInterstitialAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", remember { MenuScreenAdLoaded(interstitialAdState) })
        // Runs once per entry into composition. Setting the flag before navigating stops a second
        // redirect when the menu comes back after the premium screen pops.
        LaunchedEffect(Unit) {
            if (!menuViewModel.hasNavigatedToPremium) {
                menuViewModel.hasNavigatedToPremium = true
                onNavigate(ScreenRoute.PREMIUM)
            }
        }
    }
    // Rebuilt on each composition; each title serves as the label, the icon description and the
    // route passed to onNavigate.
    val drawerItems = listOf(
        NavigationItems(ScreenRoute.RATE_APP, Icons.Filled.Star, Icons.Outlined.Star),
        NavigationItems(ScreenRoute.OUR_OTHER_APP, Icons.Filled.ShoppingCart, Icons.Outlined.ShoppingCart),
    )
    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                drawerItems.forEach { item ->
                    NavigationDrawerItem(
                        label = { Text(item.title) },
                        selected = false,
                        icon = { Icon(item.unselectedIcon, contentDescription = item.title) },
                        badge = item.badgeCount?.let { { Text(it.toString()) } },
                        onClick = {
                            scope.launch { drawerState.close() }
                            onNavigate(item.title)
                        }
                    )
                }
            }
        }
    ) {
        // The trailing () invokes the value that MenuScreenAppBar returns, inside the topBar slot.
        BaseScaffold(topBar = { MenuScreenAppBar(scope, drawerState, context)() }) {
            MenuScreenBoxContent(interstitialAdState, context, menuViewModel, onNavigate)
        }
    }
}

/**
 * The two-column grid of the main menu entries, in the order MainMenuItemContent acts on.
 */
@Composable
fun MenuScreenContent(navigateTo: (String) -> Unit) {
    val context = LocalContext.current
    // Rebuilt on each composition with titles from resources and fixed English subtitles; the
    // remember below reuses itemContent only while this list and navigateTo compare equal.
    val items = listOf(
        MainMenuItemData(stringResource(R.string.create_design), "Draw your own plan", R.drawable.ic_create_home),
        MainMenuItemData(stringResource(R.string.interior), "Room ideas", R.drawable.ic_category),
        MainMenuItemData(stringResource(R.string.twoDTemplate), "Plans by plot size", R.drawable.ic_two_d),
        MainMenuItemData(stringResource(R.string.threeDTemplate), "House models", R.drawable.ic_three_d),
        MainMenuItemData(stringResource(R.string.brick_calculator), "Bricks for a wall", R.drawable.ic_brick),
        MainMenuItemData(stringResource(R.string.steel_calculator), "Steel for a rod", R.drawable.ic_steel_main),
        MainMenuItemData(stringResource(R.string.paint_estimation), "Paint for a wall", R.drawable.ic_main_paint),
        MainMenuItemData(stringResource(R.string.my_creation), "Your saved designs", R.drawable.ic_recent_design),
    )
    val itemContent = remember(items, navigateTo) { MainMenuItemContent(items, items, context, navigateTo) }
    // Two fixed columns, so the eight entries fill four rows.
    LazyVerticalGrid(columns = GridCells.Fixed(2), modifier = Modifier.padding(8.dp)) {
        // The grid is given only a count; itemContent turns each index into its cell, and
        // NullContentType gives every item a null type.
        items(count = items.size, contentType = IndexedContentType(NullContentType, items)) { index ->
            itemContent(this, index)
        }
    }
}

@Composable
fun MenuListItem(index: Int, item: MainMenuItemData, onClick: () -> Unit) {
    // The Card's onClick makes the whole card the tap target.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is fixed at 56 dp, whatever the drawable's own size.
            Image(painterResource(item.iconRes), contentDescription = null, modifier = Modifier.size(56.dp))
            Text(item.title, fontWeight = FontWeight.Bold)
            Text(item.subTitle)
        }
    }
}
