package com.renbera.mqhly

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import org.robolectric.Shadows.shadowOf

/** Clicks tab [position] as a user would, then lets the main looper run. */
fun CommonTabLayout.clickTab(position: Int) {
    (getChildAt(0) as ViewGroup).getChildAt(position).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Creates and binds the row at [position] through the list's own adapter. */
fun RecyclerView.bindRow(position: Int): RecyclerView.ViewHolder {
    val adapter = adapter!!
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder
}
