package app.config

/** The two agreement pages: the privacy policy (primary) and the terms of service (secondary). */
class Settings2 {
    fun getPrimaryKey(): String = PRIVACY_URL

    fun getSecondaryKey(): String = SERVICE_URL

    fun getPrivacyUrl(): String = getPrimaryKey()

    fun getServiceUrl(): String = getSecondaryKey()

    companion object {
        // Local pages: the published addresses are not part of this build.
        private const val PRIVACY_URL = "file:///android_asset/privacy_policy.html"
        private const val SERVICE_URL = "file:///android_asset/terms_of_service.html"

        @JvmField
        val shared = Settings2()

        @JvmStatic
        fun primaryKey() = shared.getPrimaryKey()

        @JvmStatic
        fun secondaryKey() = shared.getSecondaryKey()
    }
}
