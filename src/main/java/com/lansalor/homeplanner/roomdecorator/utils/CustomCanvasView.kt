/*
 * Renders a draggable room rectangle on a custom Android view and lets the user resize or move it
 * by touch. The shared RectF `rect` drives both paths: onTouchEvent edits it, then invalidate()
 * prompts onDraw to repaint it. Each redraw paints the brown frame, the white shape and its
 * outline, then labels converted from pixels. A gesture's mode is chosen once on ACTION_DOWN by
 * getDragType. ACTION_MOVE applies that mode, and ACTION_UP clears it.
 */
package com.lansalor.homeplanner.roomdecorator.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class CustomCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val borderColor = Color.parseColor("#8B4513") // Brown
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
        style = Paint.Style.FILL
    }

    private val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
        strokeWidth = 40f
        style = Paint.Style.STROKE
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 24f
    }

    /**
     * Holds the room's position and size in view pixels, starting as a 500x500 square at
     * (100,100). Every label is derived from it at 100 px per metre.
     */
    private var rect = RectF(100f, 100f, 600f, 600f)

    /**
     * Nullable only before the first touch; after any ACTION_DOWN or ACTION_UP it holds a
     * DragType, with NONE meaning no edge is grabbed.
     */
    private var dragType: DragType? = null
    private var isDragging = false
    private var isMovingWholeRect = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw borders first (larger rect for the outer boundary)
        val borderOffset = 20f
        // Grows the frame 20px past each side, the same reach as the outer half of the 40px stroke
        // centred on the rectangle's edge.
        val outerRect = RectF(
            rect.left - borderOffset,
            rect.top - borderOffset,
            rect.right + borderOffset,
            rect.bottom + borderOffset
        )
        canvas.drawRect(outerRect, borderPaint)

        // Draw the main shape (filled rectangle with a thick outline)
        drawRectangle(canvas)

        // Calculate area and dimensions
        val width = rect.width() / 100 // Convert to meters for display
        val height = rect.height() / 100
        val area = width * height

        // Draw area text inside the shape
        val areaText = "${String.format("%.1f", area)} m²"
        canvas.drawText(
            areaText,
            rect.centerX() - 50,
            rect.centerY(),
            textPaint
        )

        // Draw horizontal measurements (width)
        val widthText = "${String.format("%.1f", width)} m"
        canvas.drawText(
            widthText,
            rect.left + rect.width() / 2 - 50,
            rect.top + 5,
            textPaint
        )
        canvas.drawText(
            widthText,
            rect.left + rect.width() / 2 - 50,
            rect.bottom + 5,
            textPaint
        )

        // Draw vertical measurements (height)
        val heightText = "${String.format("%.1f", height)} m"
        canvas.save()
        // The rotation pivots just left of the left edge's midpoint, so the height label runs down
        // along that edge instead of across it.
        canvas.rotate(90f, rect.left - 10, rect.top + rect.height() / 2)
        canvas.drawText(
            heightText,
            rect.left,
            rect.top + rect.height() / 2,
            textPaint
        )
        canvas.restore()

        canvas.save()
        // Rotating the other way about a point just right of the right edge makes this copy run
        // upward along that edge.
        canvas.rotate(-90f, rect.right + 10, rect.top + rect.height() / 2)
        canvas.drawText(
            heightText,
            rect.right,
            rect.top + rect.height() / 2,
            textPaint
        )
        canvas.restore()
    }

    private fun drawRectangle(canvas: Canvas) {
        // Create a closed path along the rectangle's edges
        val outline = Path().apply {
            moveTo(rect.left, rect.top)
            lineTo(rect.right, rect.top)
            lineTo(rect.right, rect.bottom)
            lineTo(rect.left, rect.bottom)
            close()
        }

        // Fill, then outline
        canvas.drawPath(outline, rectPaint)
        canvas.drawPath(outline, strokePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragType = getDragType(event.x, event.y)
                isDragging = dragType != DragType.NONE
                // Moving the whole shape needs a touch strictly inside it and away from every edge
                // band. Example: with rect 100..600, (110,300) grabs LEFT, while (300,300) moves
                // the shape.
                isMovingWholeRect = !isDragging && rect.contains(event.x, event.y)
                lastTouchX = event.x
                lastTouchY = event.y
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    when (dragType) {
                        // Edges follow the finger but stop at the opposite edge, so the rectangle
                        // never inverts and its sizes never turn negative.
                        DragType.LEFT -> rect.left = minOf(event.x, rect.right)
                        DragType.RIGHT -> rect.right = maxOf(event.x, rect.left)
                        DragType.TOP -> rect.top = minOf(event.y, rect.bottom)
                        DragType.BOTTOM -> rect.bottom = maxOf(event.y, rect.top)
                        else -> {}
                    }
                    // Triggers onDraw, so the labels and area follow the new edge during the drag.
                    invalidate()
                } else if (isMovingWholeRect) {
                    // The offset is the change since the previous event, not since ACTION_DOWN.
                    // lastTouch is therefore updated after every step, or moves would compound.
                    val dx = event.x - lastTouchX
                    val dy = event.y - lastTouchY
                    rect.offset(dx, dy)
                    lastTouchX = event.x
                    lastTouchY = event.y
                    invalidate()
                }
                return true
            }

            // Clearing every flag here means later ACTION_MOVE events change nothing until the
            // next ACTION_DOWN picks a new mode.
            MotionEvent.ACTION_UP -> {
                isDragging = false
                isMovingWholeRect = false
                dragType = DragType.NONE
                return true
            }
        }
        // Other actions, such as pointer changes or cancel, fall through to the default View
        // handling.
        return super.onTouchEvent(event)
    }

    private fun getDragType(x: Float, y: Float): DragType {
        val touchThreshold = 20f

        // Each test is a 40px band centred on the edge, along the edge's own length only.
        val alongX = x > rect.left - touchThreshold && x < rect.right + touchThreshold
        val alongY = y > rect.top - touchThreshold && y < rect.bottom + touchThreshold
        val nearLeft = alongY && x > rect.left - touchThreshold && x < rect.left + touchThreshold
        val nearRight = alongY && x > rect.right - touchThreshold && x < rect.right + touchThreshold
        val nearTop = alongX && y > rect.top - touchThreshold && y < rect.top + touchThreshold
        val nearBottom = alongX && y > rect.bottom - touchThreshold && y < rect.bottom + touchThreshold

        // The order settles overlaps: left beats right, and both beat top and bottom. Example: at
        // width 30 (left 100, right 130), x=115 lies in both bands and yields LEFT.
        return when {
            nearLeft -> DragType.LEFT
            nearRight -> DragType.RIGHT
            nearTop -> DragType.TOP
            nearBottom -> DragType.BOTTOM
            else -> DragType.NONE
        }
    }

    /**
     * NONE marks a touch outside every edge band.
     */
    private enum class DragType {
        LEFT, RIGHT, TOP, BOTTOM, NONE
    }
}
