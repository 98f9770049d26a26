package model

/**
 * One row of the language list.
 */
class LabeledText {
    var description: String = ""
    var value: String = ""
    var name: String = ""
}
