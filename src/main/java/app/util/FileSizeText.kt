package app.util

/** A size split into its number and its unit, e.g. 12.5 and "MB". */
class FileSizeText(val numberPart: Float, val textSuffix: String)

fun Long.formatFileSize(): FileSizeText {
    val size = FileSizeUtils.formatSize(this)
    return FileSizeText(size.weight, size.text)
}
