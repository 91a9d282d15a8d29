/*
 * Hands the Application to CollectionManager.init once, before any activity starts.
 */
package com.renbera.mqhly

import android.app.Application
import com.renbera.mqhly.utils.CollectionManager

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        CollectionManager.init(this)
    }
}
