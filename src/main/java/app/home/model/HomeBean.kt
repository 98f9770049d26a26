/*
 * Gson maps the response's "data" array into a nullable list of items.
 */
package app.home.model

import com.google.gson.annotations.SerializedName

data class HomeBean(
    @SerializedName("data")
    val data: List<HomeItemBean>? = null,
)
