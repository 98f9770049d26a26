/*
 * Routes handler messages to the `Runnable` attached to them, if there is one.
 */
package app.common

import android.os.Handler
import android.os.Message

object MessageCallback : Handler.Callback{
    override fun handleMessage(msg: Message): Boolean {
        msg.callback?.run()
        // Returning true stops the handler's own `handleMessage`. Messages that have no callback
        // are dropped.
        return true
    }

}
