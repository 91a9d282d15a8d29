/*
 * View helpers: one stops an EditText from raising the soft keyboard when it is focused, and the
 * other converts dp to pixels using the screen density.
 */
package com.renbera.mqhly.utils

import android.content.Context
import android.os.Build
import android.text.InputType
import android.widget.EditText
import java.lang.reflect.InvocationTargetException

object DisplayUtils {
    fun setSoftInputMethod(ed: EditText) {
        // The setter is looked up as setShowSoftInputOnFocus from API 16 and as
        // setSoftInputShownOnFocus on API 14 and 15; below that, null selects the input-type
        // fallback.
        val methodName: String? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                "setShowSoftInputOnFocus"
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                "setSoftInputShownOnFocus"
            else
                null
        if (methodName == null)
            ed.inputType = InputType.TYPE_NULL

        else {
            try {
                val setShowSoftInputOnFocus = EditText::class.java.getMethod(
                    methodName,
                    java.lang.Boolean.TYPE
                )
                setShowSoftInputOnFocus.isAccessible = true
                setShowSoftInputOnFocus.invoke(ed, false)
            } catch (e: NoSuchMethodException) {
                // Fallback when the setter is missing; only this branch and the pre-14 branch
                // change the field's input type.
                ed.inputType = InputType.TYPE_NULL
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

        }
    }

    fun dp2px(context: Context, dp: Float): Float {
        // The result is not rounded: 16 dp at density 2.75 gives 44.0 px.
        return dp * context.resources.displayMetrics.density
    }

}
