/*
 * Turns a button's background into a progress bar. setProgress swaps in the progress backing, and
 * onDraw paints an inset rounded bar sized to the progress share of the width. The plain button
 * background returns when progress reaches maxProgress. startAnimation instead loops progress from
 * 1 to 100 every 10 ms until stopAnimation. Colours, corner radius, margin and the progress range
 * come from XML attributes with the field values as defaults.
 */
package com.dalvevan.cleaner.ui.widgets;

import app.cleaner.core.ColorRes;
import app.cleaner.core.Styleable;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class ProgressButton extends AppCompatButton {

    /**
     * In pixels, as GradientDrawable expects. An XML value read through getDimension is already
     * converted to pixels.
     */
    public float cornerRadius = 15;
    public float progressMargin = 0;
    public int progress;
    /**
     * Only ever set to false in initAttributes; while it is true, setProgress ignores calls.
     */
    public boolean locked;

    public GradientDrawable buttonDrawable;
    public GradientDrawable progressBackDrawable;
    public GradientDrawable progressDrawable;
    public int maxProgress = 100;
    public int minProgress = 0;

    public boolean animating = false;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        progressBackDrawable = new GradientDrawable();
        progressDrawable = new GradientDrawable();
        buttonDrawable = new GradientDrawable();

        // These resource colours are used only when the matching attribute is absent.
        int buttonColor = ContextCompat.getColor(context, ColorRes.color_main);
        int progressColor = ContextCompat.getColor(context, ColorRes.color_10000000);
        int progressBackColor = ContextCompat.getColor(context, ColorRes.color_main);

        TypedArray attr = context.obtainStyledAttributes(attributeSet, Styleable.ProgressButton);
        try {
            progressMargin = attr.getDimension(Styleable.ProgressButton_progressMargin, progressMargin);
            cornerRadius = attr.getDimension(Styleable.ProgressButton_cornerRadius, cornerRadius);

            buttonColor = attr.getColor(Styleable.ProgressButton_buttonColor, buttonColor);
            buttonDrawable.setColor(buttonColor);

            progressBackColor = attr.getColor(Styleable.ProgressButton_progressBackColor, progressBackColor);
            progressBackDrawable.setColor(progressBackColor);
            progressColor = attr.getColor(Styleable.ProgressButton_progressColor, progressColor);
            progressDrawable.setColor(progressColor);

            progress = attr.getInteger(Styleable.ProgressButton_progress, progress);
            minProgress = attr.getInteger(Styleable.ProgressButton_minProgress, minProgress);
            maxProgress = attr.getInteger(Styleable.ProgressButton_maxProgress, maxProgress);
        } finally {
            attr.recycle();
        }
        buttonDrawable.setCornerRadius(cornerRadius);
        progressBackDrawable.setCornerRadius(cornerRadius);

        // The inner bar's corners shrink by the margin so it nests inside the outer rounded
        // corners.
        progressDrawable.setCornerRadius(cornerRadius - progressMargin);

        //set default back and unlock it
        setBackgroundDrawable(buttonDrawable);
        locked = false;
    }

    public void setButtonColor(int buttonColor) {
        buttonDrawable.setColor(buttonColor);
    }

    public void setMaxProgress(int progress) {
        this.maxProgress = progress;
    }

    public void setMinProgress(int progress) {
        this.minProgress = progress;
    }

    public void setProgress(int progress) {
        if (!locked) {
            this.progress = progress;
            //set progress back
            setBackgroundDrawable(progressBackDrawable);
            invalidate();
        }
    }

    public void startAnimation() {
        animating = true;
        progress = 0;
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
        progress = 0;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolours only the progress backing, not the view background or buttonDrawable.
        progressBackDrawable.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (animating) {
            // The loop resets at a fixed 100, not maxProgress, so animated progress runs 1..100
            // repeatedly and redraws every 10 ms.
            if (progress >= 100) {
                progress = 0;
            }
            progress = progress + 1;
            postInvalidateDelayed(10);
        }
        // Nothing is drawn when progress equals minProgress or falls outside the range.
        if (progress > minProgress && progress <= maxProgress) {
            // Example: width 300, range 0..100, progress 25 gives 75 px. Anything under twice
            // cornerRadius (30 with the default 15) is raised to 30 so the rounded ends fit.
            float widthProgress = getMeasuredWidth() * (((float) progress - (float) minProgress) / (maxProgress - (float) minProgress));
            if (widthProgress < cornerRadius * 2) {
                widthProgress = cornerRadius * 2;
            }
            // The bar is inset by progressMargin on the top, left and bottom, and ends
            // progressMargin short of widthProgress on the right.
            progressDrawable.setBounds((int) (progressMargin), (int) progressMargin,
                    (int) (widthProgress - progressMargin), getMeasuredHeight() - (int) progressMargin);
            progressDrawable.draw(canvas);
            if (progress == maxProgress) {
                //it's done. completed. change the button
                setBackgroundDrawable(buttonDrawable);
            }
        }
        // The button's own drawing comes after the bar, so its text appears on top.
        super.onDraw(canvas);
    }

}
