/*
 * Stand-in for the feed-ad network, which is not rebuilt here. A request serves no ad: the
 * container is emptied and collapsed, as when the network has nothing to fill it with.
 */
package com.renbera.mqhly.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup

object AdUtil {
    fun requestFeedsAd(activity: Activity, container: ViewGroup) {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
