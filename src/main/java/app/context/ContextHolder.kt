/*
 * Keeps the application Context in a static, settable field that the analytics classes read before
 * sending events.
 */
package app.context

import android.annotation.SuppressLint
import android.content.Context

/**
 * 应用上下文保存（唯一职责：保存 Context）
 */
class ContextHolder {

    companion object {
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null
    }

}
