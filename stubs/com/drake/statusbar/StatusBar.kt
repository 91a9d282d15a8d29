/*
 * Stand-in for the com.drake.statusbar library, which no registry here serves: the two Activity
 * extensions that this app calls.
 */
package com.drake.statusbar

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt

/** Sets the window's status bar colour. */
fun Activity.statusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

/** Dark status bar icons (for a light bar) when [darkMode] is true, light ones otherwise. */
fun Activity.darkMode(darkMode: Boolean = true) {
    val decor = window.decorView
    val flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    decor.systemUiVisibility =
        if (darkMode) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
}
