/*
 * An activity that inflates the sample-create layout and keeps references to its custom canvas
 * view and its draw-rectangle button.
 */
package com.lansalor.homeplanner.roomdecorator.ui

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.lansalor.homeplanner.roomdecorator.R
import com.lansalor.homeplanner.roomdecorator.utils.CustomCanvasView

class SampleCreate : AppCompatActivity() {
    /**
     * Set in onCreate after setContentView; reading them before that throws.
     */
    private lateinit var canvasView: CustomCanvasView
    private lateinit var drawRectBtn: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_sample_create)
        canvasView = findViewById(R.id.canvasView)
        drawRectBtn = findViewById(R.id.drawRectBtn)
    }
}
