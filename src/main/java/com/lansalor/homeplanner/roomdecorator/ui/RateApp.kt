/*
 * Two composables that open the store as soon as they enter composition: one opens this app's
 * listing and the other a publisher search. Each first tries the market: scheme, which a store app
 * handles. If no activity accepts it, each falls back to the matching web page. Failures of the
 * fallback are only logged.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun RateAppScreen() {
    val context = LocalContext.current
    // Started once per visit to the screen, not again on each recomposition.
    LaunchedEffect(Unit) {
        // Built from the running package name, so the link follows the application id of the
        // installed build.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

@Composable
fun OurOtherApp() {
    val context = LocalContext.current
    // A Unit key runs the launch once per entry into composition, like the rate screen.
    LaunchedEffect(Unit) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://search?q=pub:Sample+Studio")
            )
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri
                    .parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("Exception", Unit.toString())
            }
        }
    }
}
