/*
 * Sells one one-time in-app product through Play Billing and keeps whether it is owned in a Paper
 * store. onCreate builds the billing client and starts a looping pulse on the buy button. It loads
 * an interstitial ad only when the screen is opened from the splash screen and nothing has been
 * bought yet. Once billing connects, queryProduct fills in the price label, and the buy button
 * fetches the product details again before launching the purchase flow. The purchase listener and
 * onResume both send PURCHASED items to verifySubPurchase, which acknowledges them, stores the
 * owned flag and restarts the app at SplashScreen.
 */
package com.lansalor.homeplanner.roomdecorator.get_premium

import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.common.collect.ImmutableList
import com.lansalor.homeplanner.roomdecorator.databinding.ActivityGetPremiumScreenBinding
import com.lansalor.homeplanner.roomdecorator.ui.SplashScreen
import com.lansalor.homeplanner.roomdecorator.utils.Constant
import io.paperdb.Paper

class GetPremiumScreen : AppCompatActivity() {
    private lateinit var binding: ActivityGetPremiumScreenBinding
    val tag = "_RemoveAdsScreen"
    /**
     * Latest purchase reported by the purchase listener or by the startup purchase query; when
     * several arrive, the last one in the list wins.
     */
    private var purchase: Purchase? = null
    /**
     * Set to the first entry of whatever list a product details query returns, whether or not that
     * entry's id matches purchaseKey.
     */
    private var proDetails: ProductDetails? = null
    /**
     * Product id used both to build every details query and to match the returned entries.
     */
    private val purchaseKey = "home_planner_premium"
    private lateinit var billClient: BillingClient
    /**
     * Assigned only when the launching intent carries the Constant.isFrom extra, and read only
     * inside that same branch.
     */
    private lateinit var comeFrom: String
    /**
     * Stays null until a load succeeds and is set back to null on a load failure or after the ad
     * is dismissed; the close button checks it to decide between showing the ad and finishing.
     */
    var interstitialAd: InterstitialAd? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetPremiumScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paper must be initialised before the Paper.book() read below.
        Paper.init(this)
        establishConnection()
        animateButton()
        // The default of false means a missing key yields false rather than null, so the !! below
        // only guards the nullable return type.
        val isPurchased = Paper.book().read("inAppPurchase", false)
        val shouldLoadAd = !isPurchased!!


        if (intent != null && intent.hasExtra(Constant.isFrom)) {
            // If the extra exists but holds null, toString turns it into the text "null".
            comeFrom = intent.getStringExtra(Constant.isFrom).toString()
            if (comeFrom == Constant.isFromSplash && shouldLoadAd) {

                loadInterstitialAd()
            }
        }


        binding.close.setOnClickListener {
            if (interstitialAd != null) {
                // The callback below closes the screen both after dismissal and when showing
                // fails, so either ad outcome ends in finish().
                interstitialAd!!.show(this)

                interstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {

                            interstitialAd = null
                            finish()
                        }

                        // A failure to show goes through the dismissal handler, so the screen
                        // still closes.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) = onAdDismissedFullScreenContent()
                    }
            } else {
                finish()
            }
        }

        binding.btnNext.setOnClickListener {
            purchaseProduct()
        }

        // Gradient fill across the width of the premium features title
        val paint = binding.tvPremiumFeatures.paint
        // Example: if the title measures 300 px, the gradient runs from pink at x=0 to purple at
        // x=300, slanted down to y=textSize; CLAMP keeps the end colours past those points.
        val width = paint.measureText(binding.tvPremiumFeatures.text.toString())
        val textSize = binding.tvPremiumFeatures.textSize
        val colors = intArrayOf(Color.parseColor("#E30F8E"), Color.parseColor("#7F45E0"))
        val shader = LinearGradient(0f, 0f, width, textSize, colors, null, Shader.TileMode.CLAMP)
        binding.tvPremiumFeatures.paint.shader = shader
    }

    private fun establishConnection() {

        // Receives the results of flows started by launchBillingFlow.
        val purchaseUpdateListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        this.purchase = purchase
                        // Purchases still in the pending state are skipped here; onResume
                        // acknowledges them later, once they are PURCHASED and still
                        // unacknowledged.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            verifySubPurchase(purchase)

                        }
                    }

                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                    // Handle an error caused by a user cancelling the purchase flow.
                    Log.i(tag, "onPurchasesUpdated: Purchase Canceled")
                } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    // Handle the case where the user already owns the item.
                    Log.i(tag, "onPurchasesUpdated: Already Purchased")
                } else {
                    // Handle any other error codes.
                    Log.i(tag, "onPurchasesUpdated: Error")
                }
            }

        // enablePendingPurchases lets the listener receive purchases that are still pending
        // payment.
        billClient = BillingClient.newBuilder(this).setListener(purchaseUpdateListener)
            .enablePendingPurchases().build()

        val params =
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()

        // Records an already owned purchase in this.purchase; the results are only stored and
        // logged, not used to unlock anything.
        billClient.queryPurchasesAsync(params) { billingResult, purchases ->
            for (purchase in purchases) this.purchase = purchase
            Log.e(tag, "OnBillingSetupFinish_0= Already Purchased = $purchases")
            Log.e(tag, "OnBillingSetupFinish_0= Already Purchased 1= $billingResult")
        }


        // Connecting is asynchronous; the price query runs only after an OK setup, and a lost
        // connection is only logged, with no reconnect attempt.
        billClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
                when (p0.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        queryProduct()
                        Log.e(tag, "OnBillingSetupFinish connected = ")
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        Log.e(tag, "OnBillingSetupFinish connected = Already Owned")
                    }
                    else -> {
                        Log.e(tag, "OnBillingSetupFinish failed")
                    }
                }

            }

            override fun onBillingServiceDisconnected() {
                Log.i(tag, "OnBillingSetupFinish connection lost")
            }
        })
    }

    /**
     * Each tap runs a fresh details query instead of reusing proDetails, so a purchase can start
     * only after this callback returns a matching product.
     */
    private fun purchaseProduct() {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(purchaseKey)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()
        billClient.queryProductDetailsAsync(
            queryProductDetailsParams
        ) { billingResult, productDetailsList ->
            if (productDetailsList.isNotEmpty()) {
                // Starts the billing flow for every returned entry whose id equals purchaseKey.
                for (product in productDetailsList) {
                    if (product.productId == purchaseKey) {
                        launchPurchaseFlow(product)
                    }
                }

                proDetails = productDetailsList[0]
                Log.d(
                    tag,
                    "onProductDetailsResponse: Initialized ${productDetailsList.size} - ${productDetailsList[0]}"
                )
            } else {
                // With an empty result, tapping the button does nothing visible and only logs.
                Log.e(tag, "onProductDetailsResponse: No products")
            }
        }

    }

    /**
     * Wraps the single product in a ProductDetailsParams list; no offer token is set for this
     * in-app product.
     */
    private fun launchPurchaseFlow(proDetails: ProductDetails) {

        val billingParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(proDetails)
                        .build()
                )
            ).build()
        billClient.launchBillingFlow(this, billingParams)
    }

    private fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()
        // Acknowledging is asynchronous. On OK, the owned flag is written and the app restarts;
        // any other result leaves the flag false and the screen open.
        billClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            val billingResponseCode = billingResult.responseCode
            if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                Paper.book().write("inAppPurchase", true)
                // CLEAR_TOP with NEW_TASK restarts at SplashScreen, and the removeAds marker tells
                // it where the launch came from.
                val intent = Intent(this, SplashScreen::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(Constant.isFrom, Constant.removeAds)
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val params = QueryPurchasesParams.newBuilder().setProductType(
            BillingClient.ProductType.INAPP).build()

        // Catches purchases that finished while the screen was in the background or that moved
        // from pending to PURCHASED. Skipping acknowledged ones keeps a purchase from restarting
        // the splash screen again on every resume.
        billClient.queryPurchasesAsync(params)
        { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        if (!purchase.isAcknowledged) {
                            verifySubPurchase(purchase)
                        }
                    }
                }

            }
        }
    }

    fun queryProduct() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(purchaseKey)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()

        billClient.queryProductDetailsAsync(
            queryProductDetailsParams
        )


        { billingResult, productDetailsList ->
            // process returned productDetailsList
            if (productDetailsList.isNotEmpty()) {
                // Only an entry whose id matches updates the label; for example, a formattedPrice
                // of "€2.99" shows as "€2.99 ".
                for (products in productDetailsList) {
                    if (products.productId == purchaseKey) {
                        // The details callback may run off the main thread, so the view update is
                        // posted to the UI thread.
                        runOnUiThread {
                            // If oneTimePurchaseOfferDetails is null, the label reads "null ".
                            binding.formattedPrice?.text =
                                products.oneTimePurchaseOfferDetails?.formattedPrice.toString() + " "
                        }
                    }
                }
                proDetails = productDetailsList[0]
                Log.d(
                    tag,
                    "onProductDetailsResponse: Initialized ${productDetailsList.size} - ${productDetailsList[0]}"
                )
            } else {
                Log.e(tag, "onProductDetailsResponse: No products")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the billing connection created in establishConnection.
        billClient.endConnection()
        finishAndRemoveTask()

    }

    /**
     * Each run grows the button to 1.2x over 500 ms, then shrinks it back over 500 ms. The last
     * end action calls this method again, so a one-second pulse repeats for as long as the view
     * keeps animating.
     */
    private fun animateButton() {
        val scaleX = 1.2f
        val scaleY = 1.2f
        val duration = 500

        binding.btnNext.animate()
            .scaleX(scaleX)
            .scaleY(scaleY)
            .setDuration(duration.toLong())
            .withEndAction {
                binding.btnNext.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(duration.toLong())
                    .withEndAction {
                        animateButton()
                    }
                    .start()
            }
            .start()
    }

    private fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        // The ad loads asynchronously, so a close tap before onAdLoaded finishes the screen
        // without any ad.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad


                }
            })
    }
}
