package app.crypto

/** Hands the text back as it is; the code's hidden texts are not decoded. */
class ConfigCipher {
    fun decrypt(text: String, key: String): String {
        return text
    }
}
