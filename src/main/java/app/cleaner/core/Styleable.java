/*
 * Constants that mirror the custom attribute sets of DrawHookView and ProgressButton. Each int[]
 * is the attribute array passed to obtainStyledAttributes. Each int is the index of one attribute
 * inside the TypedArray that array produces.
 */
package app.cleaner.core;

public final class Styleable {
    public static final int[] DrawHookView = R.styleable.DrawHookView;
    public static final int DrawHookView_dhv_color = R.styleable.DrawHookView_dhv_color;
    /**
     * ProgressButton's minimum, maximum and current progress are three separate attributes. Each
     * index is valid only with its own set's array.
     */
    public static final int[] ProgressButton = R.styleable.ProgressButton;
    public static final int ProgressButton_buttonColor = R.styleable.ProgressButton_buttonColor;
    public static final int ProgressButton_cornerRadius = R.styleable.ProgressButton_cornerRadius;
    public static final int ProgressButton_maxProgress = R.styleable.ProgressButton_maxProgress;
    public static final int ProgressButton_minProgress = R.styleable.ProgressButton_minProgress;
    public static final int ProgressButton_progress = R.styleable.ProgressButton_progress;
    public static final int ProgressButton_progressBackColor = R.styleable.ProgressButton_progressBackColor;
    public static final int ProgressButton_progressColor = R.styleable.ProgressButton_progressColor;
    public static final int ProgressButton_progressMargin = R.styleable.ProgressButton_progressMargin;
}
