package app.loan.click

/** Runnable that does nothing. */
object NoopTask : Runnable {
    override fun run() {}
}
