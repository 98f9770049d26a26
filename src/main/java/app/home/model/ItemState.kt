/*
 * Holds mutable display state for one list item: it is created with a view type and then filled
 * field by field. Several layout values come in default and override pairs where zero means no
 * override, and read-only properties resolve each pair.
 */
package app.home.model

import android.text.TextUtils

class ItemState(val viewType: String?) {
    var isVisible = false
    var isClickable = false
    var marginTop = 0f
    var marginBottom = 0f
    var spanCount = 0
    var spanSizeDefault = 0        // 默认 spanSize
    var spanSizeLarge = 0
    var spanSizeOverride = 0       // 动态 spanSize（0 表示不覆盖）

    var columnsDefault = 0         // 默认每行列数
    var spanCountDefault = 0     // 默认 spanCount
    var spanCountOverride = 0      // 动态 spanCount（0 表示不覆盖）
    var layoutType: String? = null
        get() = if (TextUtils.isEmpty(field)) "one_columns" else field
    var columnsOverride = 0        // 动态 columns（0 表示不覆盖）

    /**
     * For example, a default of 2 with override 0 gives 2, and an override of 4 gives 4. Only zero
     * falls back, so a negative override is returned as it is.
     */
    val spanSize: Int get() = if (spanSizeOverride == 0) spanSizeDefault else spanSizeOverride

    val columnsResolved: Int get() = if (columnsOverride == 0) columnsDefault else columnsOverride

    val resolvedSpanCount: Int get() = if (spanCountOverride == 0) spanCountDefault else spanCountOverride

    var action: String = "none"
    var subtitle: String? = ""
    var title: String? = ""
    var imageUrl = ""
    var backgroundUrl = ""
    var lottieUrl = ""
    var lottieUrl2 = 0
}
