/*
 * Builds Handler instances for a Looper and returns an asynchronous one when asked. On API 28 and
 * above it calls Handler.createAsync through reflection. Below that it looks up the hidden
 * (Looper, Callback, Boolean) constructor, and it falls back to a plain Handler when that
 * constructor does not exist.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Constructor

object HandlerFactory {
    init {
        val mainHandler: HandlerHolder? = runCatching {
            HandlerWrapper(createAsyncHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Before API 28 the async constructor is hidden and has to be looked up by reflection
            val declaredConstructor: Constructor<Handler>
            try {
                declaredConstructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            // Passing true as the third argument marks this handler's messages as asynchronous, so
            // sync barriers in the looper do not hold them back.
            return declaredConstructor.newInstance(looper, null, true)
        }
        return Handler(looper)
    }
}
