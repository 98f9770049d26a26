/*
 * Resolves resources by name and reads strings, colors and asset listings through the app context
 * held in ContextHolder. Each method returns 0, "" or false when that context is null.
 * getIdentifier also returns 0 when no resource matches, and callers treat 0 as not found.
 */
package ui.card.resource

import app.context.ContextHolder

object ResourceHelper {

    fun getResourceId(resName: String?, resType: String?): Int {
        val context = ContextHolder.appContext ?: return 0
        return context.resources?.getIdentifier(resName, resType, context.packageName) ?: 0
    }

    fun getDrawableId(resName: String): Int {
        return getResourceId(resName, "drawable")
    }

    fun getStringId(resName: String): Int {
        return getResourceId(resName, "string")
    }

    fun getString(id: Int): String {
        return ContextHolder.appContext?.getString(id) ?: ""
    }

    fun getColorId(resName: String): Int {
        return getResourceId(resName, "color")
    }

    fun getColor(id: Int): Int {
        return ContextHolder.appContext?.getColor(id) ?: 0
    }

    /**
     * An empty folder lists the assets root. Only direct entries of that folder are compared with
     * the name.
     */
    fun hasAsset(folder: String, fileName: String): Boolean {
        val context = ContextHolder.appContext ?: return false
        val assets = context.assets
        val files = assets.list(folder) ?: return false
        return files.any { it == fileName }
    }
}
