package com.renbera.mqhly.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renbera.mqhly.R

/**
 * View binding of fragment_wiki.xml, written by hand: this build has no binding generator.
 */
class FragmentWikiBinding private constructor(val root: View) {
    val rvBookshelf: RecyclerView = root.findViewById(R.id.rv_bookshelf)

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentWikiBinding(view)
    }
}
