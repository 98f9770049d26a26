/*
 * Draws a gauge: a 240-degree grey arc opening at the bottom, tick lines and text labels along it,
 * a triangular needle with a round hub, and a blue arc whose sweep grows with velocity between
 * minValue and maxValue. onMeasure must run before onDraw, because it sets the radius, centre, arc
 * bounds and needle length that onDraw reads. polarToCartesian turns a distance and an angle
 * (clockwise from the positive x axis, since canvas y grows downward) into a point around
 * centerX/centerY. Both label placement and the needle use it. One Paint, Path and set of rects
 * are created in the constructor and reused on every draw.
 */
package com.dalvevan.cleaner.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.referrer.ColorRes
import app.referrer.Strings
import support.core.content.ColorResolver

class LightDashboradView : View {
    private var context: Context? = null
    private var strokeWidth = 0f
    private var radius = 0 // calculated from width of view
    private var innerRadius = 0
    // settings for arc opening of gauge
    private var startAngle = 150f
    /**
     * The arc runs from 150 to 390 (30) degrees, so its gap is centred on 90 degrees, straight
     * down.
     */
    private var sweepAngle = 240f

    // settings for gauge value
    private var maxValue = 100
    /**
     * minValue and maxValue map onto the sweep, and onDraw divides by their difference, so they
     * must differ.
     */
    private var minValue = 0

    // paint
    private var paint: Paint? = null

    // bounding rectangle of gauge
    private var arcBounds: RectF? = null

    // needle
    private var pointerLength = 0
    private var hubRadius = 0
    /**
     * One path is reused and reset on each draw, so onDraw allocates no new path.
     */
    private var pointerPath: Path? = null

    // arc separators
    private var sections = 8

    // portion / sections
    private var portion = 4

    /**
     * Both are set to half the measured width, so the centre sits width/2 down even though the
     * view is shorter than it is wide.
     */
    private var centerX = 0f
    private var centerY = 0f

    // padding to be applied around gauge view
    private var padding = 0
    /**
     * onDraw reads labels[i] for i from 0 to sections, so the array needs at least sections + 1
     * entries. The nine entries here fit the default of eight sections.
     */
    private var labels: Array<String>? = null
    // text related defaults
    private var textOffset = 0 // text offset on left and right extreme
    private var label = ""
    /**
     * Current gauge value; both the needle angle and the blue arc sweep come from it.
     */
    private var velocity = minValue
    private var currentValue = velocity.toFloat()
    private var labelBounds: RectF? = null
    private var textRect: Rect? = null
    private var title = Strings.decode("")

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Example at density 2: strokeWidth is 6px, innerRadius is 30 + 6 = 36px, and textOffset is 36
     * + 16 = 52px.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.context = getContext()

        // Arc width
        strokeWidth = dpToPx(3).toFloat()

        // Inner circle radius
        innerRadius = (dpToPx(15) + strokeWidth).toInt()

        // text offset from arc
        textOffset = innerRadius + dpToPx(8)
        // Every drawing step in onDraw resets style, width and colour on this shared paint before
        // use, so the order of those assignments matters.
        paint = Paint()
        paint!!.isAntiAlias = true
        arcBounds = RectF()
        pointerPath = Path()
        labelBounds = RectF()
        textRect = Rect()
        labels = arrayOf(
            Strings.decode(""), Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""), Strings.decode(""),
            Strings.decode(""), Strings.decode(""), Strings.decode("")
        )
    }

    /**
     * Each branch gives the same result as (centerX + cos a * d, centerY + sin a * d). Angles of
     * 360 or more fall into the last branch: 390 gives cos(-30) = 0.866 and -sin(-30) = +0.5, the
     * same point as 30 degrees, right of and below the centre.
     */
    fun polarToCartesian(distance: Int, angleInDegrees: Float): Array<Float> {
        var x = 0f
        var y = 0f
        val xy = arrayOf(x, y)

        // convert angle to radian
        val angleInRadians = Math.toRadians(angleInDegrees.toDouble())
        // Example: 150 degrees takes the second branch below, x = centerX - cos30 * d and y =
        // centerY + sin30 * d, which is left of and below the centre.
        if (angleInDegrees < 90) {
            x = (centerX + Math.cos(angleInRadians) * distance).toFloat()
            y = (centerY + Math.sin(angleInRadians) * distance).toFloat()
            xy[0] = x
            xy[1] = y
        } else if (angleInDegrees == 90f) {
            x = centerX
            y = centerY + distance
            xy[0] = x
            xy[1] = y
        } else if (angleInDegrees > 90 && angleInDegrees < 180) {
            x = (centerX - Math.cos((180 - angleInDegrees) * Math.PI / 180) * distance).toFloat()
            y = (centerY + Math.sin((180 - angleInDegrees) * Math.PI / 180) * distance).toFloat()
            xy[0] = x
            xy[1] = y
        } else if (angleInDegrees == 180f) {
            x = centerX - distance
            y = centerY
            xy[0] = x
            xy[1] = y
        } else if (angleInDegrees > 180 && angleInDegrees < 270) {
            x = (centerX - Math.cos((angleInDegrees - 180) * Math.PI / 180) * distance).toFloat()
            y = (centerY - Math.sin((angleInDegrees - 180) * Math.PI / 180) * distance).toFloat()
            xy[0] = x
            xy[1] = y
        } else if (angleInDegrees == 270f) {
            x = centerX
            y = (centerY - distance).toFloat()
            xy[0] = x
            xy[1] = y
        } else {
            x = (centerX + Math.cos((360 - angleInDegrees) * Math.PI / 180) * distance).toFloat()
            y = (centerY - Math.sin((360 - angleInDegrees) * Math.PI / 180) * distance).toFloat()
            xy[0] = x
            xy[1] = y
        }
        return xy
    }

    /**
     * Uses the system display metrics rather than the view's resources, and truncates toward zero.
     */
    fun spToPx(sp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)
            .toInt()
    }

    fun getVelocity(): Int {
        return velocity
    }

    fun getmMax(): Int {
        return maxValue
    }

    fun getmPortion(): Int {
        return portion
    }

    fun getmSection(): Int {
        return sections
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        setLayerType(LAYER_TYPE_SOFTWARE, null)
        /*****************
         * 以下是绘制背景环
         */

        // Arc style and width
        paint!!.style = Paint.Style.STROKE
        // arcBounds is inset by 3 * strokeWidth, so the arc radius is radius - 2 * strokeWidth.
        // Half of this 4x stroke puts the outer edge exactly at radius, where the tick lines
        // start.
        paint!!.strokeWidth = strokeWidth * 4f

        paint!!.color = ColorResolver.getColor(getContext(), ColorRes.color_E2E2E2)

        // Arc
        canvas.drawArc(arcBounds!!, startAngle, sweepAngle, false, paint!!)

        /**********
         *  绘制起点线
         */
        val cos = Math.cos(Math.toRadians((startAngle - 180).toDouble()))
        val sin = Math.sin(Math.toRadians((startAngle - 180).toDouble()))
        // With startAngle 150, cos = 0.866 and sin = -0.5, so (x1, y1) is the point on the outer
        // circle at 150 degrees. (x2, y2) is innerRadius closer to the centre along the same ray.
        val x1 = (padding + strokeWidth + radius * (1 - cos)).toFloat()
        val y1 = (padding + strokeWidth + radius * (1 - sin)).toFloat()
        val x2 = (padding + strokeWidth + radius - (radius - innerRadius) * cos).toFloat()
        val y2 = (padding + strokeWidth + radius - (radius - innerRadius) * sin).toFloat()

        // Line
        canvas.save()

        paint!!.strokeWidth = strokeWidth
        paint!!.color = Color.parseColor(Strings.decode(""))
        // The first tick is drawn unrotated at the start angle.
        canvas.drawLine(x1, y1, x2, y2, paint!!)

        // whole area / depth
        val degree = sweepAngle * 1.0f / sections

        /**********
         *  绘制指示线
         */
        for (i in 0 until sections) {
            // Rotations add up around the centre. After eight 30-degree turns the last tick lands
            // at 390 degrees, and restore undoes the rotations before the labels are drawn.
            canvas.rotate(degree, centerX, centerY)
            canvas.drawLine(x1, y1, x2, y2, paint!!)
        }
        canvas.restore()

        /*****************************
         * 绘制刻度值
         */
        paint!!.textSize = spToPx(14).toFloat()
        paint!!.style = Paint.Style.FILL
        paint!!.color = ColorResolver.getColor(context, ColorRes.color_E2E2E2)
        val labelDegree = sweepAngle * 1.0f / sections

        run {
            var i = 0
            // The loop includes sections, so there is one label per tick, sections + 1 in all.
            while (i <= sections) {
                //初始角度加上递增
                var degreeStart = startAngle + i * labelDegree
                val position =
                    polarToCartesian((radius - textOffset), degreeStart)
                // Taking the angle modulo 360 lets the end label at 390 degrees be treated as the
                // 30-degree right side.
                degreeStart %= 360f
                // decide alignment of label according to position of label on the gauge
                if (degreeStart > 135 && degreeStart < 225) {
                    paint!!.textAlign = Paint.Align.LEFT
                } else if (degreeStart >= 0 && degreeStart < 45 || degreeStart > 315 && degreeStart <= 360) {
                    paint!!.textAlign = Paint.Align.RIGHT
                } else {
                    paint!!.textAlign = Paint.Align.CENTER
                }
                // textRect, filled here or in onMeasure, supplies the height used to shift each
                // label down from its anchor point.
                if (!TextUtils.isEmpty(label))
                    paint!!.getTextBounds(label, 0, labels!![i].length, textRect)
                // With eight sections, labels 2 to 6 drop a full text height. Label 3 (240
                // degrees) shifts right and label 5 (300 degrees) shifts left by half a height.
                // Labels 0, 1, 7 and 8 drop only half a height.
                if (i > 1 && i < sections - 1) {
                    if (i == 3) {
                        canvas.drawText(
                            labels!![i], position[0] + textRect!!.height() / 2, position[1] + textRect!!.height(),
                            paint!!
                        )
                    } else if (i == sections - 3) {
                        canvas.drawText(
                            labels!![i], position[0] - textRect!!.height() / 2, position[1] + textRect!!.height(),
                            paint!!
                        )

                    } else {
                        canvas.drawText(labels!![i], position[0], position[1] + textRect!!.height(), paint!!)
                    }
                } else
                    canvas.drawText(
                        labels!![i], position[0], position[1] + textRect!!.height() / 2,
                        paint!!
                    )

                i++
            }
        }
        paint!!.color = ColorResolver.getColor(context, ColorRes.color_E2E2E2)
        /*****************
         * 绘制指针
         */
        paint!!.style = Paint.Style.FILL
        // Example: velocity 50 of 0..100 gives 150 + 240 * 0.5 = 270, straight up. A velocity of 0
        // gives 150, and 100 gives 390.
        val pointerAngle = startAngle + sweepAngle * (velocity - minValue) / (maxValue - minValue)
        // The needle is a triangle: its tip sits pointerLength out, and its two base corners sit
        // 18dp from the centre at right angles to the needle.
        val pointerPadding = dpToPx(18)
        pointerPath!!.reset()

        var xy = polarToCartesian(pointerLength, pointerAngle)
        pointerPath!!.moveTo(xy[0], xy[1])
        xy = polarToCartesian(pointerPadding, pointerAngle - 90)
        pointerPath!!.lineTo(xy[0], xy[1])
        xy = polarToCartesian(pointerPadding, pointerAngle + 90)
        pointerPath!!.lineTo(xy[0], xy[1])
        pointerPath!!.close()
        paint!!.color = ColorResolver.getColor(getContext(), ColorRes.color_0097F7)
        canvas.drawPath(pointerPath!!, paint!!)
        /*****************
         * 绘制中心拱点
         */
        paint!!.color = ColorResolver.getColor(getContext(), ColorRes.color_0097F7)
        // The 24dp hub is drawn after the needle, so it covers the 18dp base corners.
        canvas.drawCircle(centerX, centerY, dpToPx(24).toFloat(), paint!!)

        // Arc style and width
        paint!!.style = Paint.Style.STROKE
        // The blue arc uses the same bounds and width as the grey one and is drawn last, so it
        // covers it. At velocity 50 of 0..100 it sweeps 120 degrees.
        paint!!.strokeWidth = strokeWidth * 4f
        paint!!.color = ColorResolver.getColor(getContext(), ColorRes.color_0097F7)

        // Arc
        canvas.drawArc(
            arcBounds!!, startAngle, sweepAngle * (velocity - minValue) * 1.0f / (maxValue - minValue), false, paint!!
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // All four paddings become the largest one, so the square arc bounds stay centred.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Equalize paddings
        padding = Math.max(
            Math.max(getPaddingLeft(), getPaddingTop()),
            Math.max(getPaddingRight(), getPaddingBottom())
        )

        setPadding(padding, padding, padding, padding)
        // The preferred width is 230dp, which the parent's measure spec can override.
        val width = resolveSize(dpToPx(230), widthMeasureSpec)
        // width with padding
        val availableWidth = width - padding * 2

        // radius constrained by width
        radius = ((availableWidth - strokeWidth * 2) / 2).toInt()
        // Example: width 460px, padding 0, strokeWidth 6 gives radius (460 - 12) / 2 = 224 and a
        // centre of (230, 230).
        centerX = width / 2f
        centerY = width / 2f
        // Height ends just below the arc's start point. At 150 degrees y = 230 + 112 = 342, so
        // height = 342 + 12 + 20 = 374, which cuts off the bottom of the open gap.
        val xy1 = polarToCartesian(radius, startAngle)
        // view height
        val height = (xy1[1] + strokeWidth * 2 + 20).toInt()
        setMeasuredDimension(width, height)

        // setup bounds for arc
        arcBounds!![(getPaddingLeft() + strokeWidth * 3), (getPaddingTop() + strokeWidth * 3), measuredWidth - getPaddingRight() - strokeWidth * 3] =
            measuredWidth - getPaddingBottom() - strokeWidth * 3
        // Uses the same 14sp text size as onDraw, so the measured text height matches the drawn
        // labels.
        paint!!.textSize = spToPx(14).toFloat()
        paint!!.getTextBounds(Strings.decode(""), 0, Strings.decode("").length, textRect)

        labelBounds!![(getPaddingLeft() + textOffset + textRect!!.height() + dpToPx(30)).toFloat(), (getPaddingTop()
                + textOffset + textRect!!.height() + dpToPx(30)).toFloat(), (getMeasuredWidth() - getPaddingRight()
                - textOffset - textRect!!.height() - dpToPx(30)).toFloat()] = (getMeasuredWidth()
                - getPaddingBottom() - textOffset - textRect!!.height() - dpToPx(30)).toFloat()
        // Example at density 2: 224 - 80 gives a needle 144px long.
        pointerLength = radius - dpToPx(40) // pointer length adjustment
        hubRadius = dpToPx(23) // pointers's hub radius
    }

    /**
     * Truncates, so at density 2.75, 3dp becomes 8.25 and then 8px.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics)
            .toInt()
    }

}
