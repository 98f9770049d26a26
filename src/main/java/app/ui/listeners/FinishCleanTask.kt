package app.ui.listeners

class FinishCleanTask(
    private val callback: CleanScanListener
) : Runnable {
    override fun run() {
        OneCleanActivity.invokeStartCleaning(callback.owner.holder.activity)
    }

}
