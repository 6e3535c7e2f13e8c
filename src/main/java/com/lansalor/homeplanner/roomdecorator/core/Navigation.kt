/*
 * Wires the app's screens into one Compose navigation graph that is keyed by string routes. Each
 * screen gets callbacks, not the controller, except DetailScreen and PremiumScreen. Screens ask to
 * move by calling those callbacks, and the shared controller turns that into pushing or popping
 * back-stack entries.
 */
package com.lansalor.homeplanner.roomdecorator.core

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.lansalor.homeplanner.roomdecorator.brick_calculation.view.BrickCalculationScreen
import com.lansalor.homeplanner.roomdecorator.model.ImageParams
import com.lansalor.homeplanner.roomdecorator.paint_calculation.PaintCalculation
import com.lansalor.homeplanner.roomdecorator.steel_calculation.SteelCalculation
import com.lansalor.homeplanner.roomdecorator.ui.InteriorListingScreen
import com.lansalor.homeplanner.roomdecorator.ui.MenuScreen
import com.lansalor.homeplanner.roomdecorator.ui.MyCreationScreen
import com.lansalor.homeplanner.roomdecorator.ui.Splash
import com.lansalor.homeplanner.roomdecorator.ui.SubMenuScreen

@Composable
fun Navigation() {
    // The controller is remembered, so the same back stack survives recompositions of this
    // function.
    val navController = rememberNavController()

    // The back stack starts at the splash screen, which the menu replaces; every later destination
    // is pushed on top of the menu.
    NavHost(navController = navController, startDestination = "splash") {

        composable("create_home", content = NavigationDestinations.createHome)

        composable("splash") {
            // Popping "splash" inclusively removes it from the stack, so pressing back on the menu
            // leaves the graph instead of replaying the splash.
            Splash(onTimeout = {
                navController.navigate("main_menu") { popUpTo("splash") { inclusive = true } }
            })
        }
        composable("main_menu") {
            // The menu hands over raw route strings; each must match a route registered below,
            // because navigating to an unknown route throws.
            MenuScreen(onNavigate = { route ->
                navController.navigate(route)
            })
        }

        // A title such as "Bedroom" becomes "interior_listing_screen/Bedroom", and the listing
        // destination reads it back as interiorType "Bedroom"; a missing argument falls back to an
        // empty string.
        composable(
            route = "sub_menu_screen/{subType}"
        ) { backStackEntry ->
            val subType = backStackEntry.arguments?.getString("subType") ?: ""
            SubMenuScreen(
                type = subType,
                navigateTo = { title -> navController.navigate("interior_listing_screen/$title") },
                backPress = { navController.navigateUp() }
            )
        }


        // The listing's id must be a decimal integer string, because toInt throws on anything else
        // before the detail route is built.
        composable(
            route = "interior_listing_screen/{interiorType}"
        ) { backStackEntry ->

            InteriorListingScreen(
                type = backStackEntry.arguments?.getString("interiorType") ?: "",
                navigateTo = { id -> navController.navigate(detailScreenRoute(ImageParams(id.toInt(), ""))) },
                backPress = { navController.popBackStack() }
            )
        }

        // DetailScreen receives only the controller, so it reads the modelJson string argument
        // from the controller's current entry itself.
        composable(
            route = "detail_screen/{modelJson}",
            arguments = listOf(
                navArgument("modelJson") { type = NavType.StringType }
            )
        ) {
            DetailScreen(navController)
        }

        composable("calculation") { BrickCalculationScreen(backPress = { navController.navigateUp() }) }
        composable("my_creation") {
            // Whatever route MyCreationScreen passes is navigated to unchanged.
            MyCreationScreen(navigateTo = { navController.navigate(it) }, backPress = { navController.navigateUp() })
        }
        composable("premium") { PremiumScreen(navController) }



        composable("paint") {
            PaintCalculation(onBack = { navController.navigateUp() })
        }

        composable("steel") {
            SteelCalculation(backPress = { navController.navigateUp() })
        }
        // These routes contain spaces and are matched literally, so callers must use exactly these
        // strings.
        composable("Rate App", content = NavigationDestinations.rateApp)

        composable("Our Other Apps", content = NavigationDestinations.ourOtherApp)




    }
}
