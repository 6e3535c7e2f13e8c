/*
 * The startup activity first initialises the ads SDK and Paper storage. It then starts a purchase
 * check and sets the splash Compose content. The check connects to Play Billing, queries in-app
 * purchases, and stores under inAppPurchase whether the premium product is owned. The menu reads
 * this flag to decide whether to show its banner. The write comes later on a billing callback, so
 * the flag read during this launch may still be the one stored on an earlier run.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.ads.MobileAds
import com.lansalor.homeplanner.roomdecorator.utils.AppOpenAdManager
import io.paperdb.Paper

class SplashScreen : ComponentActivity() {
    private lateinit var appOpenAdManager: AppOpenAdManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this)
        // Paper must be ready before checkSubscriptionNew or any screen reads or writes a book.
        Paper.init(this)
        checkSubscriptionNew()

        setContent(content = ComposableSingletons.splashScreenContent)
    }

    fun checkSubscriptionNew() {
        val billingClient = this.let {
            BillingClient.newBuilder(it).enablePendingPurchases()
                .setListener { billingResult: BillingResult?, purchases: MutableList<Purchase?>? ->
                }
                .build()
        }
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                // On a failed setup nothing is written, so the previously stored flag stays.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()

                    billingClient.queryPurchasesAsync(params) { billingResult: BillingResult, purchases: List<Purchase> ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases.isNotEmpty()) {

                            for (i in purchases.indices) {
                                val products = purchases[i].products
                                // Only the first product id of each purchase is compared, and the
                                // loop stops at the first purchased match.
                                if (products[0] == "home_planner_premium" &&
                                    purchases[i].purchaseState == Purchase.PurchaseState.PURCHASED
                                ) {
                                    Paper.book().write("inAppPurchase", true)
                                    break
                                }
                            }

                        } else {
                            // Reached on a failed query or an empty purchase list; either case
                            // clears the premium flag.
                            Paper.book().write("inAppPurchase", false)
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d("TAG", "onBillingServiceDisconnected")
            }
        })
    }
}
