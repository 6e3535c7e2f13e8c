/*
 * Exercises the design editor and its gallery link. Palette items and a text label are placed on
 * the canvas, then selected, resized, rotated, removed and saved. The save path's permission
 * request is answered both ways, and My Creation's gallery query is checked against a foreign
 * picture. A sample canvas is dragged and checked pixel by pixel. Robolectric records started
 * activities instead of running them, so the editor is built from the intent the menu click
 * recorded, and the main looper is idled after each step that posts work.
 */
package com.lansalor.homeplanner.roomdecorator

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.drawToBitmap
import com.lansalor.homeplanner.roomdecorator.ui.CreateDesignScreen
import com.lansalor.homeplanner.roomdecorator.ui.SampleCreate
import com.lansalor.homeplanner.roomdecorator.utils.CustomCanvasView
import com.lansalor.homeplanner.roomdecorator.utils.getImagesFromGallery
import com.lansalor.homeplanner.roomdecorator.utils.saveToGallery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateDesignTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens Create Design from the main menu, as a user does. */
    private fun openCreateDesign(): CreateDesignScreen {
        launchApp()
        compose.passSplash()
        // Drains the starts made during launch, such as the premium offer, so single() below sees
        // only the Create Design intent.
        startedActivities()
        compose.onNodeWithText("Create Design").performClick()
        val intent = startedActivities().single()
        // setup brings the activity to resumed; the idle lets the palette list lay out so its view
        // holders exist.
        val activity = Robolectric.buildActivity(CreateDesignScreen::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun CreateDesignScreen.tapPalette(position: Int) {
        // Scrolling first gets the item laid out, since findViewHolderForAdapterPosition returns
        // null for a position that has no laid-out view.
        binding.assetsList.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        binding.assetsList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.touch(action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A single-pointer event in the view's own coordinates, with down time and event time both
        // now.
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun itemsAndTextArePlacedEditedAndTheDesignIsSavedToTheGallery() {
        // The permission checkAndRequestPermissions checks from Tiramisu on; granting it lets the
        // save go ahead without a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val screen = openCreateDesign()
        val canvas = screen.binding.canvasContainer
        // Positions 0 and 1 add items and the last one, 16, asks for a text.
        assertEquals(17, screen.binding.assetsList.adapter!!.itemCount)

        screen.tapPalette(0)
        screen.tapPalette(1)
        assertEquals(2, canvas.childCount)
        assertEquals(View.VISIBLE, screen.binding.editLayout.visibility)

        screen.tapPalette(16)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("Kitchen")
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val text = canvas.getChildAt(2) as TextView
        assertEquals("Kitchen", text.text.toString())
        // Selecting the text keeps it wrapped, and selecting an item keeps its size.
        text.touch(MotionEvent.ACTION_DOWN, 1f, 1f)
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, text.layoutParams.width)

        val wall = canvas.getChildAt(1) as ImageView
        wall.touch(MotionEvent.ACTION_DOWN, 10f, 10f)
        wall.touch(MotionEvent.ACTION_UP, 10f, 10f)
        // Selecting the wall sets the size bar to 30 and the width to 300, so the width is ten
        // times the progress: 40 gives 400.
        assertEquals(30, screen.binding.sizeSeekBar.progress)
        assertEquals(300, wall.layoutParams.width)
        screen.binding.sizeSeekBar.progress = 40
        screen.binding.rotationSeekBar.progress = 90
        assertEquals(400, wall.layoutParams.width)
        assertEquals(90f, wall.rotation)

        // Remove drops the selected wall, leaving the first item and the text.
        screen.binding.tvRemove.performClick()
        assertEquals(2, canvas.childCount)

        screen.binding.ivSave.performClick()
        // The canvas holds items and the permission is granted, so one PNG is written into the
        // app's folder.
        assertEquals(1, getImagesFromGallery(app).size)
        assertEquals("Design saved to gallery", ShadowToast.getTextOfLatestToast())

        screen.binding.ivBack.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun saveAsksForThePermissionAndSavesOnlyADrawnCanvas() {
        // No grant here, so the first save asks with request code 101 and saves nothing.
        val screen = openCreateDesign()
        screen.binding.ivSave.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(101, request.requestCode)
        // Answers are passed back by hand: a denial shows a toast, and a grant goes on to save,
        // which an empty canvas refuses.
        screen.onRequestPermissionsResult(101, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())

        screen.onRequestPermissionsResult(101, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("Please draw before save", ShadowToast.getTextOfLatestToast())
        assertEquals(0, getImagesFromGallery(app).size)
    }

    @Test
    fun myCreationListsOnlyTheAppsOwnDesignsNewestFirst() {
        val other = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "holiday.png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Camera/")
        }
        // This picture lies outside the app's folder, so the RELATIVE_PATH LIKE filter of
        // getImagesFromGallery leaves it out.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, other)
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        saveToGallery(bitmap, app)
        saveToGallery(bitmap, app)

        val designs = getImagesFromGallery(app)
        assertEquals(2, designs.size)
        // Both saves can share DATE_ADDED, so the _ID tie-break puts the later insert, which has
        // the larger id, first.
        assertTrue(ContentUris.parseId(designs[0]) > ContentUris.parseId(designs[1]))
    }

    @Test
    @Config(qualifiers = "w1000dp-h1000dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sampleCanvasResizesByAnEdgeAndMovesByItsInside() {
        // The 1000dp mdpi screen makes one dp one pixel, and NATIVE graphics draws real pixels, so
        // pixel reads show where the brown rectangle lies.
        val activity = Robolectric.buildActivity(SampleCreate::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val canvas = activity.findViewById<CustomCanvasView>(R.id.canvasView)
        val brown = Color.parseColor("#8B4513")
        // Before any drag, x 700 lies to the right of the rectangle.
        assertNotEquals(brown, canvas.drawToBitmap().getPixel(700, 200))

        // The right edge, at x 600, is dragged to 700.
        canvas.touch(MotionEvent.ACTION_DOWN, 600f, 350f)
        canvas.touch(MotionEvent.ACTION_MOVE, 700f, 350f)
        canvas.touch(MotionEvent.ACTION_UP, 700f, 350f)
        assertEquals(brown, canvas.drawToBitmap().getPixel(700, 200))
        assertNotEquals(brown, canvas.drawToBitmap().getPixel(150, 500))

        // A drag inside moves the whole rectangle 50 to the right: its left edge comes to 150.
        canvas.touch(MotionEvent.ACTION_DOWN, 350f, 350f)
        // The press at 350, 350 lands inside, away from the edges, so the drag moves the rectangle
        // instead of resizing it.
        canvas.touch(MotionEvent.ACTION_MOVE, 400f, 400f)
        canvas.touch(MotionEvent.ACTION_UP, 400f, 400f)
        assertEquals(brown, canvas.drawToBitmap().getPixel(150, 500))
    }
}
