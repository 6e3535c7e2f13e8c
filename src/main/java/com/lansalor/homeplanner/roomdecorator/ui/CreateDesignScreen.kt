/*
 * Hosts a floor-plan editor where the user drops shapes or text onto a FrameLayout canvas, then
 * drags, resizes, rotates, deletes and saves them as an image. Tapping an asset creates a view,
 * stores a DrawableItem for it and attaches the shared touch listener. Touching an item makes it
 * selectedView, which the size and rotation SeekBars and the remove button then act on, while its
 * DrawableItem lets the SeekBars be reset to that item's values. Saving renders the canvas
 * container to a bitmap. Unless the stored purchase flag is set, a banner and an interstitial are
 * loaded, and the interstitial may appear before every third save.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.adapter.AssetsListAdapter
import com.lansalor.homeplanner.roomdecorator.databinding.ActivityCreateDesignScreenBinding
import com.lansalor.homeplanner.roomdecorator.model.AutocadImages
import com.lansalor.homeplanner.roomdecorator.utils.CustomCanvasView
import com.lansalor.homeplanner.roomdecorator.utils.checkAndRequestPermissions
import com.lansalor.homeplanner.roomdecorator.utils.saveToGallery
import com.lansalor.homeplanner.roomdecorator.utils.showToast

import io.paperdb.Paper

/**
 * Activity holding the canvas, the selection and the ad objects in fields, because listeners
 * created in onCreate and in handleSquareSelection all read and write them.
 */
class CreateDesignScreen : AppCompatActivity() {

    private var dX = 0f
    private var dY = 0f
    private var isRectangleAdded = false
    private var rectangleView: View? = null
    /**
     * The item last touched, or null when nothing is selected; the SeekBars, the remove button and
     * the canvas click all act on it, and it carries the red border that removeSelectionFromImage
     * clears.
     */
    private var selectedView: View? = null
    /**
     * One record per added item, looked up with find by its view; sizes are kept in pixels as
     * multiples of 10, so size / 10 gives back the size SeekBar's progress.
     */
    val drawableItems = mutableListOf<DrawableItem>()
    /**
     * An ad ready to show, or null while none has loaded, after a failed load, or once a shown ad
     * is closed; loadInterstitialAd fills it asynchronously.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Counts saves that passed the permission check, from the button and from the permission
     * result alike; on a multiple of 3 the interstitial is tried first, so saves 3, 6, 9 and so on
     * may show an ad.
     */
    private var adCounter = 0
    private val rectangles = mutableListOf<CustomCanvasView>()


    lateinit var binding: ActivityCreateDesignScreenBinding
    /**
     * Builds the screen and installs every listener; nothing is placed on the canvas until the
     * user taps an asset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCreateDesignScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.ivBack.setOnClickListener {
            finish()
        }

        // Touches on an item are consumed by that item's own listener, so this runs only for taps
        // on empty canvas and clears both the selection and the edit bar.
        binding.canvasContainer.setOnClickListener {
            selectedView?.let {
                removeSelectionFromImage(it)
            }
            selectedView = null
            hideEditingElement()
        }

        // The default false is returned when the key was never written, so the !! holds on a fresh
        // install; a stored true skips both the banner and the interstitial.
        val inAppPurchase = Paper.book().read("inAppPurchase", false)!!
        if (!inAppPurchase) {
            // Initialize the AdView
            val adView = AdView(this)
            adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            adView.setAdSize(AdSize.BANNER)

            // Add AdView to layout
            val adViewContainer = binding.adViewContainer
            adViewContainer.removeAllViews()
            adViewContainer.addView(adView)

            // Load the ad
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            //  interstitial Ad
            loadInterstitialAd()
        }

        // The adapter callback below receives an image resource and a type string; only the type
        // "Text" opens the text dialog instead of placing an image.
        val imageList = listOf(

            AutocadImages("Rectangle", R.drawable.ic_rectangle, R.drawable.ic_rectangle_place),
            AutocadImages("Wall", R.drawable.ic_wall, R.drawable.ic_wall_place),
            AutocadImages("Window", R.drawable.ic_window, R.drawable.ic_window_place),
            AutocadImages("Door", R.drawable.ic_door, R.drawable.ic_door_place),
            AutocadImages("Sofa", R.drawable.ic_sofa, R.drawable.ic_sofa_place),
            AutocadImages("Stairs", R.drawable.ic_stairs, R.drawable.ic_stairs_place),
            AutocadImages("L Shape", R.drawable.ic_l_shape, R.drawable.ic_l_shape_place),
            AutocadImages("T Shape", R.drawable.ic_t_shape, R.drawable.ic_t_shape_place),
            AutocadImages("U Shape", R.drawable.ic_u_shape, R.drawable.ic_u_shape_place),
            AutocadImages("Bed", R.drawable.ic_bed, R.drawable.ic_bed_place),
            AutocadImages("Chair", R.drawable.ic_chair, R.drawable.ic_chair),
            AutocadImages("Grass", R.drawable.ic_grass, R.drawable.ic_plant_place),
            AutocadImages("Machine", R.drawable.ic_machine, R.drawable.ic_machine_place),
            AutocadImages("Table Chair", R.drawable.ic_table_chair, R.drawable.ic_table_place),
            AutocadImages("Cabinet", R.drawable.ic_cabnet, R.drawable.ic_cabnet),
            AutocadImages("Tree", R.drawable.ic_tree, R.drawable.ic_plant_place),
            AutocadImages("Text", R.drawable.ic_t_shape, R.drawable.ic_t_shape_place)
        )

        val recyclerView = findViewById<RecyclerView>(R.id.assets_list)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // addView appends, so each new item is drawn above earlier ones; the edit bar is shown at
        // once, though nothing is selected until the new item is touched.
        recyclerView.adapter = AssetsListAdapter(imageList) { imageRes, type ->
            if (type == "Text") {
                showTextInputDialog()
            } else {
                // Dynamically create a new image view for the provided image
                val newImage = createImageView(imageRes) // Create a new image view
                binding.canvasContainer.addView(newImage)

                // Apply the square selection feature to the newly added item
                handleSquareSelection(newImage)

                showEditingElement()
            }
        }
        binding.ivSave.setOnClickListener {
            // When permission is missing the save stops here; the granted result comes back
            // through onRequestPermissionsResult, which runs the same save flow.
            if (!checkAndRequestPermissions(this, this)) return@setOnClickListener

            // For example, the first and second saves go straight to the gallery, and the third
            // reaches the ad branch.
            adCounter++
            if (adCounter % 3 == 0) {
                // On a third save with no ad loaded, the canvas is saved at once and a new load
                // starts for the next turn.
                if (interstitialAd != null) {
                    // Show the interstitialAd
                    interstitialAd?.show(this)

                    // Handle ad callbacks
                    interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // A shown ad cannot be shown again, so the reference is dropped and a
                            // fresh ad is requested after the save.
                            interstitialAd = null

                            // Save the canvas content as a Bitmap
                            if (binding.canvasContainer.childCount > 0) {
                                val bitmap = saveCanvasAsBitmap()
                                saveToGallery(bitmap, this@CreateDesignScreen)
                            } else {
                                showToast(this@CreateDesignScreen, "Please draw before save")
                            }

                            loadInterstitialAd()
                        }

                        // An ad that could not be shown saves as a closed one does.
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) = onAdDismissedFullScreenContent()
                    }
                } else {
                    if (binding.canvasContainer.childCount > 0) {
                        val bitmap = saveCanvasAsBitmap()
                        saveToGallery(bitmap, this@CreateDesignScreen)
                    } else {
                        showToast(this@CreateDesignScreen, "Please draw before save")
                    }
                    loadInterstitialAd()
                }
            } else {
                // Two saves out of every three take this path and never touch the ads.
                if (binding.canvasContainer.childCount > 0) {
                    val bitmap = saveCanvasAsBitmap()
                    saveToGallery(bitmap, this@CreateDesignScreen)
                } else {
                    showToast(this@CreateDesignScreen, "Please draw before save")
                }
            }
        }
        // Set up the SeekBar functionality
        binding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 30 gives a 300 by 300 px image; this handler also fires when
                // handleSquareSelection sets progress from code, which reapplies the stored size
                // to the newly selected view.
                selectedView?.let { view ->
                    val newSize = progress * 10  // Adjust size
                    val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                    if (view is TextView) {
                        // Text items keep wrapping their text rather than take a fixed square;
                        // progress doubles as the text size in sp.
                        view.textSize = progress.toFloat()
                    } else {
                        layoutParams.width = newSize
                        layoutParams.height = newSize
                    }
                    view.layoutParams = layoutParams

                    // Update the size in drawableItems
                    val item = drawableItems.find { it.view == selectedView }
                    item?.size = newSize
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.rotationSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The rotation is in degrees, about the view's default pivot at its center, and is
            // mirrored into the record so the SeekBar can be restored on the next selection.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                selectedView?.let { view ->
                    view.rotation = progress.toFloat()
                }

                // Update the rotation in drawableItems
                drawableItems.find { it.view == selectedView }?.rotation = progress.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Only the view is taken off the canvas; the edit bar hides only once the canvas is empty,
        // and otherwise stays visible with nothing selected.
        binding.tvRemove.setOnClickListener {
            selectedView?.let { selected ->
                binding.canvasContainer.removeView(selected)
                if (binding.canvasContainer.childCount == 0) {
                    hideEditingElement()
                }
                selectedView = null
            }
        }
    }

    /**
     * Attaches the drag-and-select listener used by every image and text item; each call makes its
     * own listener object, so the drag offsets belong to a single item.
     */
    private fun handleSquareSelection(view: View) {
        view.setOnTouchListener(object : View.OnTouchListener {
            var dX = 0f
            var dY = 0f
            var lastAction = 0

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Deselect the previously selected item
                        selectedView?.let { removeSelectionFromImage(it) }

                        // Set the current view as selected
                        selectedView = view
                        highlightSelectedImage(view)

                        // Find the corresponding drawable item
                        val item = drawableItems.find { it.view == view }
                        item?.let {
                            // Update SeekBars with the selected item's properties
                            binding.sizeSeekBar.progress = (it.size / 10)
                            binding.rotationSeekBar.progress = it.rotation.toInt()  // Set rotation
                        }

                        // Start dragging
                        dX = v.x - event.rawX
                        dY = v.y - event.rawY
                        lastAction = MotionEvent.ACTION_DOWN
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Handle moving the image
                        if (selectedView == v) {
                            // A zero-duration animation moves the view at once on each move event;
                            // after ACTION_DOWN selectedView is this view, so the check passes for
                            // the item being dragged.
                            v.animate()
                                .x(event.rawX + dX)
                                .y(event.rawY + dY)
                                .setDuration(0)
                                .start()
                            lastAction = MotionEvent.ACTION_MOVE
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // If the action was a move, do not consider it as a click
                        if (lastAction == MotionEvent.ACTION_DOWN) {
                            v.performClick() // Only perform click if it was not a drag
                        }
                        return true
                    }
                }
                // Returning true for every other action, such as a cancel, keeps the rest of the
                // gesture with this view.
                return true
            }
        })
    }

    // Function to highlight the selected image with a red square
    private fun highlightSelectedImage(view: View) {
        // The 4 px red stroke becomes the view's own background, so it follows the item's size and
        // rotation and appears in a saved image if the item is still selected.
        val borderDrawable = GradientDrawable()
        borderDrawable.setStroke(4, Color.RED)
        view.background = borderDrawable
        showEditingElement()
    }

    // Function to remove the red square from the previous selected image
    private fun removeSelectionFromImage(view: View) {
        // A zero-width transparent stroke replaces the red border, so nothing is drawn around a
        // deselected item.
        val noBorder = GradientDrawable()
        noBorder.setStroke(0, Color.TRANSPARENT)
        view.background = noBorder
    }
    /**
     * Every image starts as a 300 by 300 px square, 100 px in from the canvas's top-left corner.
     */
    private fun createImageView(imageRes: Int): ImageView {
        val newImageView = ImageView(this).apply {
            setImageResource(imageRes)
        }
        val params = FrameLayout.LayoutParams(300, 300)
        params.leftMargin = 100
        params.topMargin = 100
        newImageView.layoutParams = params

        // The item is registered with its size of 300, which the size SeekBar reads back as
        // progress 30 on first touch.
        val drawableItem = DrawableItem(view = newImageView, size = 300, rotation = 0f)
        drawableItems.add(drawableItem)

        return newImageView
    }

    /**
     * Drawing the container renders each child at its current position, size and rotation, so the
     * image matches the screen; the container must be laid out with nonzero width and height,
     * because createBitmap rejects zero dimensions.
     */
    fun saveCanvasAsBitmap(): Bitmap {
        // Create a bitmap with the same dimensions as the canvas container
        val canvasLayout = findViewById<FrameLayout>(R.id.canvas_container)
        val bitmap = Bitmap.createBitmap(canvasLayout.width, canvasLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Draw all the child views of the canvas layout onto the bitmap
        canvasLayout.draw(canvas)

        return bitmap
    }


    private fun showEditingElement() {
        binding.editLayout.visibility = View.VISIBLE
    }

    private fun hideEditingElement() {
        binding.editLayout.visibility = View.GONE
    }


    /**
     * Loading is asynchronous, and interstitialAd changes only when a callback fires, so a save
     * made while a load is still pending takes the no-ad path.
     */
    fun loadInterstitialAd() {
        // Create an AdRequest
        val adRequest = AdRequest.Builder().build()
        // Load an interstitialAd ad unit ID
        InterstitialAd.load(
            this,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitialAd = null
                }
            }
        )
    }

    /**
     * The dialog builds a plain EditText, and OK passes its text on to addTextToCanvas.
     */
    private fun showTextInputDialog() {
        val input = EditText(this).apply {
            hint = "Enter text here"
            setPadding(16, 16, 16, 16)
        }

        val dialogBuilder = AlertDialog.Builder(this)
            .setTitle("Add Text")
            .setView(input)
            .setPositiveButton("OK") { dialog, _ ->
                val text = input.text.toString()
                addTextToCanvas(text, 10) // Add text to the canvas with default thickness
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }

        dialogBuilder.show()
    }

    /**
     * thickness becomes the text size in sp, and the record stores ten times that (100 for the
     * default 10), so the size SeekBar shows 10 on first touch, matching the text; unlike images,
     * the view wraps its content.
     */
    private fun addTextToCanvas(text: String, thickness: Int) {
        val textView = TextView(this).apply {
            this.text = text
            textSize = thickness.toFloat()
            setTextColor(Color.BLACK)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = 100
                topMargin = 100
            }
        }
        binding.canvasContainer.addView(textView)
        handleSquareSelection(textView)
        showEditingElement()

        val drawableItem = DrawableItem(view = textView, size = 100, rotation = 0f)
        drawableItems.add(drawableItem)
    }


    /**
     * Reruns the save button's flow once storage permission is granted, and counts toward the same
     * three-save ad cycle.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is handled here; results for any other code reach only the
        // superclass.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                adCounter++
                if (adCounter % 3 == 0) {
                    if (interstitialAd != null) {
                        // Show the interstitialAd
                        interstitialAd?.show(this)
                        // Handle ad callbacks
                        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                // Save the canvas content as a Bitmap
                                if (binding.canvasContainer.childCount > 0) {
                                    val bitmap = saveCanvasAsBitmap()
                                    saveToGallery(bitmap, this@CreateDesignScreen)
                                } else {
                                    showToast(this@CreateDesignScreen, "Please draw before save")
                                }
                                loadInterstitialAd()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) = onAdDismissedFullScreenContent()
                        }
                    } else {
                        if (binding.canvasContainer.childCount > 0) {
                            val bitmap = saveCanvasAsBitmap()
                            saveToGallery(bitmap, this@CreateDesignScreen)
                        } else {
                            showToast(this@CreateDesignScreen, "Please draw before save")
                        }
                        loadInterstitialAd()
                    }
                } else {
                    if (binding.canvasContainer.childCount > 0) {
                        val bitmap = saveCanvasAsBitmap()
                        saveToGallery(bitmap, this@CreateDesignScreen)
                    } else {
                        showToast(this@CreateDesignScreen, "Please draw before save")
                    }
                }
            } else {
                // A denial, or an empty result array from an interrupted request, ends the save
                // with this toast.
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
