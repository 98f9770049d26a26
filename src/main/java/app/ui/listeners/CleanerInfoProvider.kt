package app.ui.listeners

import app.loan.adapter.ActionList
import kotlin.jvm.internal.Lambda

object CleanerInfoProvider : Lambda<ActionList>(0), () -> ActionList {

    override fun invoke(): ActionList {
        return ActionList()
    }

}
