package com.lansalor.homeplanner.roomdecorator.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun RateAppScreen() {
    var mContext=LocalContext.current
    // The market scheme opens the store listing for this app's own package name.
    val uri = Uri.parse("market://details?id=" + mContext.packageName)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    mContext.startActivity(intent)
}

@Composable
fun OurOtherApp() {
    var mContext=LocalContext.current
    try {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://search?q=pub:Sample+Studio")
        )
        mContext.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        try {
            var i1 = Intent(Intent.ACTION_VIEW)
            i1.data = Uri
                .parse("https://play.google.com/store/apps/developer?id=Sample+Studio")
            mContext.startActivity(i1)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("Exception", Unit.toString())
        }
    }
}
