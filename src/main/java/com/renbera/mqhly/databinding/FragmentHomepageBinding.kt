package com.renbera.mqhly.databinding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.renbera.mqhly.R

/**
 * View binding of fragment_homepage.xml, written by hand: this build has no binding generator.
 */
class FragmentHomepageBinding private constructor(val root: View) {
    val tabLayout: CommonTabLayout = root.findViewById(R.id.tab_layout)
    val etSearch: EditText = root.findViewById(R.id.et_search)
    val rvComic: RecyclerView = root.findViewById(R.id.rv_comic)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentHomepageBinding(view)
    }
}
