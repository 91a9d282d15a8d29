package com.renbera.mqhly.base

import android.view.View
import java.lang.reflect.ParameterizedType

/**
 * Binds [view] with the static bind(View) of the binding class that [owner]'s superclass names as
 * its type argument.
 */
@Suppress("UNCHECKED_CAST")
internal fun <B : Any> bindView(owner: Any, view: View): B {
    val type = (owner.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    return type.getMethod("bind", View::class.java).invoke(null, view) as B
}
