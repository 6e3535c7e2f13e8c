package com.lansalor.homeplanner.roomdecorator.utils

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The app's own folder in the shared pictures collection: saved designs go here and My Creation
 * lists them from here.
 */
private val galleryFolder = Environment.DIRECTORY_PICTURES + "/HousePlanApp/"

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * True when the media read permission of this SDK level is granted; otherwise asks for it with
 * request code 101 and returns false.
 */
fun checkAndRequestPermissions(context: Context, activity: Activity): Boolean {
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        return true
    }
    // The answer arrives in the activity's onRequestPermissionsResult with request code 101, which
    // the caller must match.
    ActivityCompat.requestPermissions(activity, arrayOf(permission), 101)
    return false
}

/**
 * Writes the bitmap as a PNG into the app's folder of the pictures collection.
 */
fun saveToGallery(bitmap: Bitmap, context: Context) {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "design_${System.currentTimeMillis()}.png")
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        // RELATIVE_PATH exists from API 29.
        put(MediaStore.Images.Media.RELATIVE_PATH, galleryFolder)
    }
    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    // saved is false when insert gives no uri, the stream cannot be opened, or compress returns
    // false.
    val saved = uri != null && resolver.openOutputStream(uri)?.use {
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    } == true
    showToast(context, if (saved) "Design saved to gallery" else "Could not save the design")
}

/**
 * The pictures that saveToGallery wrote, newest first.
 */
fun getImagesFromGallery(context: Context): List<Uri> {
    val uris = mutableListOf<Uri>()
    // The prefix match also takes subfolders. DATE_ADDED is in seconds, so _ID breaks ties, with
    // the later insert first.
    context.contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        arrayOf(MediaStore.Images.Media._ID),
        "${MediaStore.Images.Media.RELATIVE_PATH} LIKE ?",
        arrayOf("$galleryFolder%"),
        "${MediaStore.Images.Media.DATE_ADDED} DESC, ${MediaStore.Images.Media._ID} DESC"
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            // Column 0 is _ID, the only column in the projection.
            uris += ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0))
        }
    }
    return uris
}
