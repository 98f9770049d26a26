package model

/** A number and the unit text shown after it (e.g. a size and "MB"). */
class WeightedText(@JvmField var weight: Float, @JvmField var text: String)
