package app.core

/** Static access to the running [BaseApplication2]. */
object BaseApplication {
    val instance: BaseApplication2
        get() = BaseApplication2.instance

    @JvmStatic
    fun app(): BaseApplication2 = BaseApplication2.instance
}
