/*
 * Describes one home list entry as Gson reads it from snake_case JSON keys. Text fields are
 * nullable, and both margins are floats whose declared default is zero.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class HomeItemBean(
    @SerializedName("view_type")
    val viewType: String? = null,
    @SerializedName("func_type")
    val funcType: String? = null,
    @SerializedName("span_size")
    val spanSize: String? = null,

    @SerializedName("item_margin_top")
    val itemMarginTop: Float = 0f,
    @SerializedName("item_margin_bottom")
    val itemMarginBottom: Float = 0f,
    @SerializedName("lottie_file_path")
    val lottieFilePath: String? = null,
    @SerializedName("lottie_image_folder")
    val lottieImageFolder: String? = null
) {
    /**
     * Labels each value with its JSON key rather than the Kotlin property name, so log output
     * lines up with the raw response.
     */
    override fun toString(): String =
        "HomeItemBean(view_type=$viewType, func_type=$funcType, span_size=$spanSize" +
            ", item_margin_top=$itemMarginTop, item_margin_bottom=$itemMarginBottom, lottie_file_path=" +
            "$lottieFilePath, lottie_image_folder=$lottieImageFolder)"
}
