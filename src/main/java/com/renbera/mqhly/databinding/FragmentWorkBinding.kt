/*
 * Typed view references for the news tab: a title, category tabs, a search field and the news
 * list. AdSlotTest reads that list as rvNews.
 */
package com.renbera.mqhly.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.renbera.mqhly.R

/**
 * View binding of fragment_work.xml, written by hand: this build has no binding generator.
 */
class FragmentWorkBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val tabLayout: CommonTabLayout = root.findViewById(R.id.tab_layout)
    val etSearch: EditText = root.findViewById(R.id.et_search)
    val rvNews: RecyclerView = root.findViewById(R.id.rv_news)

    companion object {
        // Static so bindView's reflective lookup of bind(View) finds it.
        @JvmStatic
        fun bind(view: View) = FragmentWorkBinding(view)
    }
}
