/*
 * SubMenuScreen turns a type string into a fixed list of Room entries, gives the screen its title,
 * and hands the list, an interstitial-ad holder and the navigation callback to
 * SubMenuConstraintLayoutContent inside a ConstraintLayout. On first composition it reads a
 * counter kept in SubTypeViewModel to decide whether to request an interstitial through
 * loadInterstitialAd. The ad arrives later through a callback and is stored in remembered state
 * that the layout content also receives. RoomCard draws one Room as a square, clickable image with
 * its name and count over it.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.composables.AppBar
import com.lansalor.homeplanner.roomdecorator.composables.BaseScaffold
import com.lansalor.homeplanner.roomdecorator.view_models.SubTypeViewModel
import io.paperdb.Paper

@Composable
fun SubMenuScreen(

    type: String,
    navigateTo: (String) -> Unit = {},
    backPress: () -> Unit,
    subTypeViewModel: SubTypeViewModel = viewModel()
) {
    val context = LocalContext.current
    // Starts as null and is filled only by the load callback, which may run after the first
    // frames. Code that reads it must expect null, both before the ad arrives and when loading
    // fails.
    val mInterstitialAd = remember { mutableStateOf<InterstitialAd?>(null) }

    // Holds true when the user has not bought the in-app purchase
    var isInAppPurchase by remember { mutableStateOf(!Paper.book().read("inAppPurchase", false)!!) }
    // Keyed on Unit, so this runs once each time the screen enters composition. The counter goes
    // up by one in both branches. An ad is requested only when the counter is even and non-zero
    // and the purchase flag is not set. For example, visits with counter 0 and 1 load nothing, and
    // the visit with counter 2 loads an ad and leaves the counter at 3.
    LaunchedEffect(Unit) {
        if (subTypeViewModel.counter % 2 == 0 && subTypeViewModel.counter != 0 && isInAppPurchase) {

            // The load is asynchronous and the lambda runs only on success, so a failed load
            // leaves the state at null.
            loadInterstitialAd(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX") { ad ->
                mInterstitialAd.value = ad
            }
            // The increment does not wait for the ad, so the counter moves on whether or not the
            // load succeeds.
            subTypeViewModel.incrementCounter()
        } else {
            subTypeViewModel.incrementCounter()
        }

    }
    // The type is matched against localized strings, so the caller must pass text from the same
    // string resources. Interior gives six entries with count 10 each. The 2D template type gives
    // six entries with count 5 each. Any other value gives null.
    val itemList =
        if (type==stringResource(R.string.interior))
            listOf(
                Room(
                    name = stringResource(R.string.bath_room),
                    drawable = R.drawable.bath1,
                    count = 10
                ),
                Room(
                    name = stringResource(R.string.front),
                    drawable = R.drawable.front1,
                    count = 10
                ),
                Room(
                    name = stringResource(R.string.kitchen),
                    drawable = R.drawable.kitchen1,
                    count = 10
                ),
                Room(
                    name = stringResource(R.string.lobby),
                    drawable = R.drawable.lobby1,
                    count = 10
                ),
                Room(
                    name = stringResource(R.string.rooms),
                    drawable = R.drawable.room1,
                    count = 10
                ),
                Room(
                    name = stringResource(R.string.lounge),
                    drawable = R.drawable.lounge1,
                    count = 10
                ),
            )
        else{
            // This is the only other type with items; every remaining type falls through to null.
            if(type==stringResource(R.string.twoDTemplate))
            listOf(
                Room(
                    name = stringResource(R.string._675),
                    drawable =R.drawable.t_675_1,
                    count = 5
                ),
                Room(
                    name = stringResource(R.string._800),
                    drawable = R.drawable.t_800_1,
                    count = 5
                ),
                Room(
                    name = stringResource(R.string._1150),
                    drawable = R.drawable.t_1150_1,
                    count = 5
                ),
                Room(
                    name = stringResource(R.string._1575),
                    drawable = R.drawable.t_1575_1,
                    count = 5
                ),
                Room(
                    name = stringResource(R.string._2178),
                    drawable = R.drawable.t_2178_3,
                    count = 5
                ),
                Room(
                    name = stringResource(R.string._2722),

                    drawable = R.drawable.t_2722_1,
                    count = 5
                ),
            )
        else null
        }

    // Any type other than interior gets the 2D template title, including types whose itemList is
    // null.
    val subTypeTitle= if(type==stringResource(R.string.interior)) stringResource(R.string.interior_design) else stringResource(R.string.twoDTemplate_design)
   BaseScaffold(
       topBar ={ AppBar(subTypeTitle, {
           // The back arrow only calls backPress; this screen keeps no navigation state of its
           // own.
           IconButton(onClick = backPress) {
               Icon(Icons.Filled.ArrowBack, contentDescription = null)
           }
       })}
    ){
        ConstraintLayout(
            modifier = Modifier
            .fillMaxSize()
        ) {
            // The call returns a function, and the trailing parentheses invoke it at once inside
            // this ConstraintLayout scope.
            SubMenuConstraintLayoutContent(this, 0, {}, itemList, mInterstitialAd, context, navigateTo)()
        }
    }
}
/**
 * The whole card is one click target, and its only action is the onClick passed in.
 */
@Composable
fun RoomCard(room: Room, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // aspectRatio(1f) makes the height equal to the width the parent gives it.
    // RoundedCornerShape(10) with a plain number means a corner radius of 10 percent. Passing
    // indication = null turns off the press highlight for this card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(10))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.TopStart


    ) {
        // The model is a drawable resource id, and Crop fills the square by trimming whichever
        // side is too long.
        AsyncImage(
            model = room.drawable,
            contentDescription = room.name,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Semi-transparent overlay with the name and count
        Box(
            modifier = Modifier
                .padding(8.dp)
                .clip(RoundedCornerShape(10.dp))
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(8.dp),
            contentAlignment = Alignment.BottomStart
        )  {
            // SpaceBetween puts the name at the left edge and the count at the right edge of the
            // overlay.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = room.name,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = room.count.toString(),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}



/**
 * Builds a default AdRequest and calls InterstitialAd.load, which reports back later through the
 * callback object rather than returning a value.
 */
fun loadInterstitialAd(context:Context, adUnitId: String, onAdLoaded: (InterstitialAd) -> Unit) {
    val adRequest = AdRequest.Builder().build()

    InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: InterstitialAd) {
            // The caller's lambda runs only here, so callers get nothing at all when loading
            // fails.
            onAdLoaded(ad)
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // A failure is only logged, with no retry and no signal to the caller.
            Log.e("AdLoad", "Failed to load ad: ${loadAdError.message}")
        }
    })
}
