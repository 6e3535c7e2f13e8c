package com.lansalor.homeplanner.roomdecorator

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.view.drawToBitmap
import com.lansalor.homeplanner.roomdecorator.ui.SplashScreen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric: launches the launcher activity, lets the splash time out,
 * prints the texts on screen and saves a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Launches SplashScreen directly as the activity under test.
     */
    @get:Rule
    val compose = createAndroidComposeRule<SplashScreen>()

    @Test
    fun start() {
        compose.passSplash()
        // Two more seconds let the screen after the splash settle before it is read and drawn.
        compose.mainClock.advanceTimeBy(2000)
        println("On screen: " + compose.texts().joinToString(" | "))
        val bitmap = compose.activity.window.decorView.drawToBitmap()
        // The target folder must already exist, or opening the file throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start.png")
    }
}
