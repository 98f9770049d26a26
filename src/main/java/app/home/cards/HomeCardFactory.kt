/*
 * Builds the home screen's list of ItemState cards, either from home_data.json or from a fixed
 * default set. loadCards parses the JSON with Gson (imported as WebsiteClickAction) and passes the
 * HomeItemBean list to fillCards, which picks a builder per viewType and copies span and margin
 * values. If no card results, defaultCards supplies nine preset cards. The builders store the
 * action, using "none" when it is null, and fill display fields from CardResolver lookups. The
 * object keeps no state between calls.
 */
package app.home.cards

import app.common.util.file.JsonKeys
import app.home.model.HomeBean
import app.home.model.HomeItemBean
import app.home.model.ItemState
import ui.card.resource.CardResolver
import com.google.gson.Gson as WebsiteClickAction

object HomeCardFactory {

    /**
     * 工具函数：判断某个 ItemState 是否为指定 action 的卡片，
     * 且不是 content_lottie 类型。
     * 如果找到符合条件的卡片，则返回它在 list 中的索引；
     * 否则返回 -1。
     */
    fun findCardIndex(list: List<ItemState>?, action: String?): Int {
        // A null list and an empty list both return -1 without iterating.
        if (list.isNullOrEmpty()) return -1
        for ((index, card) in list.withIndex()) {
            // Lottie cards that share the action are skipped, so with the defaults, action "clean"
            // returns 2 (the card_1 clean card), not 1; cards from these builders never hold a
            // null action, since null is stored as "none".
            if (card.action == action && card.viewType != "content_lottie") {
                return index
            }
        }
        return -1
    }

    /**
     * 创建带有标题布局类型和设置图标的卡片
     */
    fun createStyledCard(viewType: String?, action: String?): ItemState {
        // The title card's span values come from CardResolver's slogan and setting icon getters,
        // not from lookups keyed by action.
        return ItemState(viewType).apply {
            this.action = action ?: "none"
            spanCount = CardResolver.getTitleSloganIcon()
            spanSizeLarge = CardResolver.getTitleSettingIcon()
        }
    }

    fun createCard(viewType: String?, action: String?): ItemState {
        return ItemState(viewType).apply {
            this.action = action ?: "none"
            // The raw action, possibly null, goes to each getter while the stored action becomes
            // "none"; fields pair with getters by assignment, not by name (imageUrl receives
            // getCardTitle, backgroundUrl receives getSubtitle).
            imageUrl = CardResolver.getCardTitle(action)
            lottieUrl2 = CardResolver.getCardTitleColor(action)
            spanSizeOverride = CardResolver.getCoolTitleColor(action)
            spanCountDefault = CardResolver.getCardIcon(action)
            spanCountOverride = CardResolver.getCoolCardIcon(action)
            columnsDefault = CardResolver.getCardBackground(action, viewType)
            columnsOverride = CardResolver.getCoolCardBackground(action, viewType)
            backgroundUrl = CardResolver.getSubtitle(action)
            lottieUrl = CardResolver.getButtonText(action)
        }
    }

    fun createLottieCard(viewType: String?, action: String?, lottieFilePath: String?, lottieImageFolder: String?): ItemState {
        return ItemState(viewType).apply {
            this.action = action ?: "none"
            // The file path passes through getLottiePath into subtitle, and the image folder
            // through getImagePath into title.
            subtitle = CardResolver.getLottiePath(lottieFilePath)
            title = CardResolver.getImagePath(lottieImageFolder)
        }
    }

    fun createCleanCard(): ItemState {
        // Every card_1 preset (clean, cpu, save, boost) is switched to the two_columns layout
        // after being built.
        return createCard("card_1", "clean").apply {
            layoutType = "two_columns"
        }
    }

    // ----- 各种卡片的快捷工厂方法 -----

    fun createCpuCard(): ItemState {
        return createCard("card_1", "cpu").apply {
            layoutType = "two_columns"
        }
    }

    fun createCleanLottieCard(): ItemState {
        return createLottieCard("content_lottie", "clean", "", "")
    }

    fun createPrivacyCard(): ItemState {
        return createCard("card_2", "privacy")
    }

    fun createSaveCard(): ItemState {
        return createCard("card_1", "save").apply {
            layoutType = "two_columns"
        }
    }

    fun createTitleCard(): ItemState {
        return createStyledCard("title", "none")
    }

    fun createVirusCard(): ItemState {
        return createCard("card_2", "virus").apply {
            // Only the virus preset sets a margin; the other presets keep ItemState's default
            // margins.
            marginTop = 10f
        }
    }

    /**
     * 从 home_data.json 加载卡片列表，结果为空时返回默认卡片
     */
    fun loadCards(): List<ItemState> {
        val card = ArrayList<ItemState>()
        var item: List<HomeItemBean>? = null

        try {
            val str = JsonKeys.readJson("home_data.json")
            // A null result from readJson leaves item null, so the defaults are used.
            val home = if (str != null) WebsiteClickAction().fromJson(str, HomeBean::class.java) else null
            if (home != null) {
                item = home.data
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This call sits outside the try, so the IllegalArgumentException for an unknown viewType
        // reaches the caller and no defaults are returned.
        fillCards(card, item)
        return if (!card.isEmpty()) card else defaultCards()
    }

    fun createWifiCard(): ItemState {
        return createCard("card_2", "wifi")
    }

    /**
     * The default order is title, clean lottie, clean, boost, save, cpu, virus, wifi, privacy;
     * findCardIndex indexes follow it.
     */
    fun defaultCards(): List<ItemState> {
        val card = ArrayList<ItemState>()
        card.add(createTitleCard())
        card.add(createCleanLottieCard())
        card.add(createCleanCard())
        card.add(createBoostCard())
        card.add(createSaveCard())
        card.add(createCpuCard())
        card.add(createVirusCard())
        card.add(createWifiCard())
        card.add(createPrivacyCard())
        return card
    }

    /**
     * 将 funcType 转换为对应的 label，未知类型返回空字符串
     */
    fun funcTypeToLabel(funcType: String): String {
        // Matching is exact and case-sensitive; for example "privacy" gives "CLIPBOARD", and
        // "Virus" gives "".
        return when (funcType) {
            "virus" -> "VIRUS"
            "clean" -> "CLEAN"
            "boost" -> "BOOST"
            "cpu" -> "CPU_COOLER"
            "wifi" -> "WIFI"
            "save" -> "SAVE_ELECTRICITY"
            "privacy" -> "CLIPBOARD"
            else -> ""
        }
    }

    /**
     * Appends to the caller's list in input order; a null or empty item list leaves it unchanged.
     */
    fun fillCards(card: ArrayList<ItemState>, item: List<HomeItemBean>?) {
        if (item.isNullOrEmpty()) return
        val len = item.size

        for (i in 0 until len) {
            val homeCardData = item[i]
            val cardItem = when {
                "title" == homeCardData.viewType -> {
                    createStyledCard(homeCardData.viewType, homeCardData.funcType)
                }

                "content_lottie" == homeCardData.viewType -> {
                    createLottieCard(homeCardData.viewType, homeCardData.funcType, homeCardData.lottieFilePath, homeCardData.lottieImageFolder)
                }

                "card_1" == homeCardData.viewType ||
                        "card_2" == homeCardData.viewType ||
                        "card_3" == homeCardData.viewType -> {
                    createCard(homeCardData.viewType, homeCardData.funcType)
                }

                else -> {
                    // Any other viewType, including null, stops the loop; cards added before it
                    // stay in the list.
                    throw IllegalArgumentException("please check view_type")
                }
            }
            cardItem.apply {
                // A spanSize of "2" gives 2, while null or a non-number such as "2a" gives 0; this
                // replaces the value createStyledCard set for title cards.
                spanCount = homeCardData.spanSize?.toIntOrNull() ?: 0
                // Both margins are overwritten from the JSON, replacing any value set by a
                // builder.
                marginTop = homeCardData.itemMarginTop
                marginBottom = homeCardData.itemMarginBottom
            }
            card.add(cardItem)
        }
    }

    fun createBoostCard(): ItemState {
        return createCard("card_1", "boost").apply {
            layoutType = "two_columns"
        }
    }
}
