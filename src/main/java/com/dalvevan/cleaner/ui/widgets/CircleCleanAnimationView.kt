/*
 * Builds a fixed-size cleaning animation from three stacked child ImageViews: a centre icon, a
 * ring of three gradient arcs that spins, and a plain stroked circle that pulses in size. The
 * constructor runs readAttributes, which picks the centre drawable, creates the paints and
 * animations, then draws the arc and circle into bitmaps and adds all three views. Callers then
 * use startAnimations and stopAnimations, and may swap the centre icon with setCenterImageView.
 */
package com.dalvevan.cleaner.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import app.device.ResourceUtil
import app.image.ImageLoader
import app.core.referrer.DrawableRes
import app.referrer.Res
import app.referrer.Strings
import app.core.referrer.Styleable

class CircleCleanAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {



    /**
     * Each gradient paint strokes one 120-degree third of the spinning ring.
     */
    private lateinit var gradientPaint1: Paint

    private lateinit var gradientPaint2: Paint

    private lateinit var gradientPaint3: Paint


    private lateinit var centerImageView: ImageView

    private lateinit var sourceBitmap: Bitmap

    private lateinit var circlePaint: Paint

    /**
     * Overwritten in readAttributes by the styled attribute, or by DrawableRes.ic_speed when the
     * attribute is absent.
     */
    private var imageResource: Int = Res.ic_launcher_logo
    private lateinit var rotatingArcView: ImageView



    private lateinit var rotateAnimation: RotateAnimation

    private lateinit var scaleAnimation: ScaleAnimation


    private lateinit var scalingCircleView: ImageView

    /**
     * Side length in pixels of the centre icon; the arc and circle bitmaps are sized from it.
     */
    private val viewWidth: Int = ResourceUtil.dpToPx(120)
    private val viewHeight: Int = ResourceUtil.dpToPx(120)

    /**
     * Stroke width in pixels, also used as the inset that keeps arc strokes inside their bitmap.
     */
    private val strokeWidth = 8


    init {
        readAttributes(context, attrs)
    }

    /**
     * The order matters: addViews draws with the paints from initPaints, and startAnimations needs
     * the objects from initAnimations.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, Styleable.CircleAnimationView)

        imageResource = typedArray.getResourceId(Styleable.CircleAnimationView_image, DrawableRes.ic_speed)

        typedArray.recycle()

        sourceBitmap = BitmapFactory.decodeResource(resources, imageResource)

        initPaints()

        initAnimations()

        addViews()
    }

    fun initPaints() {
        circlePaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleCleanAnimationView.strokeWidth.toFloat()
            color = Color.parseColor(Strings.decode(""))
        }
        gradientPaint1 = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleCleanAnimationView.strokeWidth.toFloat()
            // Vertical gradient from y=0 to y=200 px; MIRROR reflects the colours back for bitmap
            // rows below 200.
            val gradient = LinearGradient(0f, 0f, 0f, 200f,
                Color.parseColor(Strings.decode("")),
                Color.parseColor(Strings.decode("")), Shader.TileMode.MIRROR)
            shader = gradient
        }
        gradientPaint2 = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleCleanAnimationView.strokeWidth.toFloat()
            val gradient = LinearGradient(0f, 0f, 0f, 200f,
                Color.parseColor(Strings.decode("")),
                Color.parseColor(Strings.decode("")),
                Shader.TileMode.MIRROR)
            shader = gradient
        }
        gradientPaint3 = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeWidth = this@CircleCleanAnimationView.strokeWidth.toFloat()
            val gradient = LinearGradient(0f, 0f, 0f, 200f,
                Color.parseColor(Strings.decode("")),
                Color.parseColor(Strings.decode("")),
                Shader.TileMode.MIRROR)
            shader = gradient
        }
    }

    /**
     * Rotation and scale run on separate child views, so each can spin or pulse independently.
     */
    fun startAnimations() {
        rotatingArcView.startAnimation(rotateAnimation)
        scalingCircleView.startAnimation(scaleAnimation)
    }

    fun initAnimations() {
        // One full turn about the view's own centre every 500 ms at constant speed, repeating
        // forever after a 10 ms delay.
        rotateAnimation = RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            repeatCount = Animation.INFINITE
            fillAfter = true
            startOffset = 10
        }

        // Grows from 80% to 120% in 500 ms, then REVERSE shrinks it back over another 500 ms,
        // endlessly.
        scaleAnimation = ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f).apply {
            fillAfter = true
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            duration = 500
        }

    }

    fun stopAnimations() {
        scaleAnimation.cancel()
        rotateAnimation.cancel()
    }

    fun setCenterImageView(imageRes: Int) {
        // Guards against calls made before addViews has created the centre view.
        if (::centerImageView.isInitialized) {
            ImageLoader.load(context, imageRes, centerImageView)
        }
    }

    fun addViews() {
        val centerImageParams = LayoutParams(viewWidth, viewHeight).apply {
            gravity = Gravity.CENTER
        }
        centerImageView = ImageView(context).apply {
            setImageBitmap(sourceBitmap)
        }
        addView(centerImageView, centerImageParams)

        // The ring bitmap is 95 px wider and taller than the icon, leaving room for the arcs
        // around it.
        val scaledWidth = viewWidth + 95
        val scaledHeight = viewHeight + 95


        rotatingArcView = ImageView(context)
        val arcBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val arcCanvas = Canvas(arcBitmap)
        // Insetting by the stroke width keeps the whole stroke inside the bitmap, since half of it
        // lies outside the bounds rectangle.
        val arcBounds = RectF(strokeWidth.toFloat(), strokeWidth.toFloat(), (scaledWidth - strokeWidth).toFloat(), (scaledHeight - strokeWidth).toFloat())

        // The arcs start at -90 (top), 30 and 150 degrees, each sweeping 120, so together they
        // close a full 360-degree ring.
        arcCanvas.drawArc(arcBounds, -90f, 120f, false, gradientPaint1)
        arcCanvas.drawArc(arcBounds, 30f, 120f, false, gradientPaint2)
        arcCanvas.drawArc(arcBounds, 150f, 120f, false, gradientPaint3)

        rotatingArcView.setImageBitmap(arcBitmap)
        val arcCenterParams = LayoutParams(scaledWidth, scaledHeight).apply {
            gravity = Gravity.CENTER
        }
        addView(rotatingArcView, arcCenterParams)

        scalingCircleView = ImageView(context)
        // Both sides come from scaledWidth, giving a square bitmap 100 px larger than the ring.
        val scaleBitmap = Bitmap.createBitmap(scaledWidth + 100, scaledWidth + 100, Bitmap.Config.ARGB_8888)
        val scaleCanvas = Canvas(scaleBitmap)
        scaleCanvas.drawCircle(
            (scaledWidth + 100) / 2f,
            (scaledWidth + 100) / 2f,
            (scaledWidth + 100 - strokeWidth) / 2f,
            circlePaint
        )
        scalingCircleView.setImageBitmap(scaleBitmap)
        val scaleParams = LayoutParams(scaledWidth + 100, scaledWidth + 100).apply {
            gravity = Gravity.CENTER
        }
        // Added last, so the pulsing circle is drawn above the ring and the centre icon.
        addView(scalingCircleView, scaleParams)
    }

    companion object {

    }
}
