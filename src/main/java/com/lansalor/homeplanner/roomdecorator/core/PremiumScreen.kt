package com.lansalor.homeplanner.roomdecorator.core

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import com.lansalor.homeplanner.roomdecorator.get_premium.GetPremiumScreen
import com.lansalor.homeplanner.roomdecorator.utils.Constant

/**
 * Opens the premium activity as the splash-time offer, then goes back to the menu.
 */
@Composable
fun PremiumScreen(navController: NavController) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the premium activity is started once per visit to this route and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        // The extra tells GetPremiumScreen that it was opened through the splash-time offer.
        context.startActivity(
            Intent(context, GetPremiumScreen::class.java).putExtra(Constant.isFrom, Constant.isFromSplash)
        )
        // Popped once this screen has come in: popping while it still animates in leaves the menu
        // half faded.
        lifecycleOwner.withResumed { navController.popBackStack() }
    }
}
