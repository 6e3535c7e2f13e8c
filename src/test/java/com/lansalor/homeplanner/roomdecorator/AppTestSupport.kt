/*
 * Helpers shared by the Robolectric tests: they start the app from its launcher activity, read
 * what Compose and the view tree show, and drain the record of started activities. A test calls
 * startedActivities once to discard earlier starts, so a second call holds only what the next
 * action started.
 */
package com.lansalor.homeplanner.roomdecorator

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import com.lansalor.homeplanner.roomdecorator.ui.SplashScreen
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

val app: Application get() = ApplicationProvider.getApplicationContext()

/** Starts the launcher activity as the launcher does. */
fun launchApp(): ActivityScenario<SplashScreen> = ActivityScenario.launch(SplashScreen::class.java)

/**
 * Each text of the unmerged tree, in semantics order; a node holding several texts adds each of
 * them.
 */
fun ComposeTestRule.texts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

/** The activities the app has started since the last call, oldest first. */
fun startedActivities(): List<Intent> =
    generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()

/**
 * onActivity runs the block before it returns, so the captured activity is already set when it is
 * read.
 */
fun <A : Activity> ActivityScenario<A>.activity(): A {
    var activity: A? = null
    onActivity { activity = it }
    return activity!!
}

/**
 * Depth first, each view before its children.
 */
fun View.descendants(): Sequence<View> = sequenceOf(this) +
    ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).descendants() } } ?: emptySequence())

fun Activity.adViews() = window.decorView.descendants().filterIsInstance<AdView>().toList()

/**
 * Tests read this count as the number of interstitial loads the app asked for.
 */
fun interstitialRequests() = ShadowLog.getLogsForTag("AdLoad").size

/** Lets the splash time out and the menu come in. */
fun ComposeTestRule.passSplash() {
    mainClock.advanceTimeBy(3000)
    waitForIdle()
}
