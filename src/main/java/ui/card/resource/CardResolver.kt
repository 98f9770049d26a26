/*
 * Turns a card id or view type into drawable, color, string and Lottie asset references. Most
 * lookups append the id to a fixed prefix and ask ResourceHelper for the identifier, where 0 means
 * no such resource. Each method then picks its own fallback: a default resource, a per-viewType
 * resource, a fixed color, 0 or an empty string. Subtitles and button text come from a fixed table
 * of ids instead.
 */
package ui.card.resource

import android.graphics.Color
import android.text.TextUtils
import ui.card.CardResIds
import ui.card.StringResIds

object CardResolver {

    fun getTitleSettingIcon(): Int {
        return ResourceHelper.getDrawableId("o0o_ui_res_drawable_title_setting")
    }

    fun getTitleSloganIcon(): Int {
        return ResourceHelper.getDrawableId("o0o_ui_res_drawable_title_slogan")
    }

    /**
     * Only the six listed ids have subtitles. "clean", unknown ids and null all give an empty
     * string.
     */
    fun getSubtitle(cardId: String?): String {
        return when (cardId) {
            "privacy" -> ResourceHelper.getString(StringResIds.privacy_clean_subtitle)
            "cpu" -> ResourceHelper.getString(StringResIds.cpu_cooler_subtitle)
            "save" -> ResourceHelper.getString(StringResIds.battery_saver_subtitle)
            "wifi" -> ResourceHelper.getString(StringResIds.wifi_security_subtitle)
            "boost" -> ResourceHelper.getString(StringResIds.phone_booster_subtitle)
            "virus" -> ResourceHelper.getString(StringResIds.virus_scan_subtitle)
            "clean" -> ""
            else -> ""
        }
    }

    /**
     * When no color resource matches, this returns 0, a transparent ARGB value, rather than a
     * default color.
     */
    fun getCoolTitleColor(cardId: String?): Int {
        val colorId = ResourceHelper.getColorId("o0o_ui_res_color_card_cool_title_$cardId")
        return if (colorId != 0) ResourceHelper.getColor(colorId) else 0
    }

    /**
     * A null cardId is written as the text null in the resource name.
     */
    fun getCardIcon(cardId: String?): Int {
        val iconId = ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_icon_$cardId")
        return if (iconId != 0) iconId else CardResIds.o0o_ui_res_drawable_card_icon_default
    }

    /**
     * With no matching color, the title falls back to dark grey #333333.
     */
    fun getCardTitleColor(cardId: String?): Int {
        val colorId = ResourceHelper.getColorId("o0o_ui_res_color_card_title_$cardId")
        return if (colorId != 0) ResourceHelper.getColor(colorId) else Color.parseColor("#333333")
    }

    /**
     * A string resource named after the id takes precedence over the built-in table below, so
     * adding one overrides that id's title.
     */
    fun getCardTitle(cardId: String?): String {
        val titleResId = ResourceHelper.getStringId("o0o_ui_res_string_card_title_$cardId")
        if (titleResId != 0) {
            return ResourceHelper.getString(titleResId)
        }
        return when (cardId) {
            "privacy" -> ResourceHelper.getString(StringResIds.privacy_clean)
            "cpu" -> ResourceHelper.getString(StringResIds.cpu_cooler)
            "save" -> ResourceHelper.getString(StringResIds.battery_saver)
            "clean" -> ResourceHelper.getString(StringResIds.junk_clean)
            "wifi" -> ResourceHelper.getString(StringResIds.wifi_security2)
            "boost" -> ResourceHelper.getString(StringResIds.phone_booster)
            "virus" -> ResourceHelper.getString(StringResIds.virus_scan)
            else -> ""
        }
    }

    /**
     * The value is split at its first slash into an asset folder and a file name. Example:
     * "anim/home.json" looks for "home.json" in folder "anim" and returns "anim/home.json".
     * "home.json" looks in the assets root (folder "") and returns "home.json". Null or empty
     * input, or an asset that is missing, falls through to the default. If the default is also
     * missing, the result is "".
     */
    fun getLottiePath(lottie: String?): String {
        if (!TextUtils.isEmpty(lottie)) {
            var name = lottie!!
            val folder: String
            if (name.contains("/")) {
                val separatorIndex = name.indexOf("/")
                folder = name.substring(0, separatorIndex)
                name = name.substring(separatorIndex + 1)
            } else {
                folder = ""
            }
            if (ResourceHelper.hasAsset(folder, name)) {
                return if (folder.isEmpty()) name else "$folder/$name"
            }
        }

        // Fall back to the bundled default animation
        if (ResourceHelper.hasAsset("lottie", "lottie_home_clean.json")) {
            return "lottie/lottie_home_clean.json"
        }
        return ""
    }

    /**
     * Null or empty input maps to the fixed path "empty_img/". Any other value is returned as
     * given.
     */
    fun getImagePath(image: String?): String {
        return if (TextUtils.isEmpty(image)) {
            "empty_img/"
        } else {
            image!!
        }
    }

    /**
     * Tries three sources in order: the id-specific background, then the per-viewType background,
     * then the bundled default. Example: cardId "wifi" with no wifi background and viewType
     * "card_2" gives the card_bg_2 drawable if it exists.
     */
    fun getCardBackground(cardId: String?, viewType: String?): Int {
        var bgId = ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_bg_$cardId")
        if (bgId == 0) {
            bgId = when (viewType) {
                "card_1" -> ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_bg_1")
                "card_2" -> ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_bg_2")
                "card_3" -> ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_bg_3")
                else -> 0
            }
        }
        return if (bgId != 0) bgId else CardResIds.o0o_ui_res_drawable_card_bg_default
    }

    /**
     * Unlike getCardIcon, this has no default and returns 0 when the resource is absent.
     */
    fun getCoolCardIcon(cardId: String?): Int {
        return ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_cool_icon_$cardId")
    }

    /**
     * Uses the same order as getCardBackground but has no final default. It returns 0 when neither
     * the id nor the viewType resource exists, or when the viewType is not listed.
     */
    fun getCoolCardBackground(cardId: String?, viewType: String?): Int {
        val bgId = ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_cool_bg_$cardId")
        if (bgId != 0) {
            return bgId
        }
        return when (viewType) {
            "card_1" -> ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_cool_bg_1")
            "card_2" -> ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_cool_bg_2")
            "card_3" -> ResourceHelper.getDrawableId("o0o_ui_res_drawable_card_cool_bg_3")
            else -> 0
        }
    }

    /**
     * Only the six listed ids have button labels. "clean", unknown ids and null get an empty
     * string.
     */
    fun getButtonText(cardId: String?): String {
        return when (cardId) {
            "privacy" -> ResourceHelper.getString(StringResIds.privacy_clean_btn)
            "cpu" -> ResourceHelper.getString(StringResIds.cpu_cooler_btn)
            "save" -> ResourceHelper.getString(StringResIds.battery_saver_btn)
            "wifi" -> ResourceHelper.getString(StringResIds.wifi_security_btn)
            "boost" -> ResourceHelper.getString(StringResIds.phone_booster_btn)
            "virus" -> ResourceHelper.getString(StringResIds.virus_scan_btn)
            "clean" -> ""
            else -> ""
        }
    }
}
