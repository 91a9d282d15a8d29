/*
 * Typed references to the news detail views, built either from an existing root or by inflating
 * the layout.
 */
package com.renbera.mqhly.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renbera.mqhly.R

/**
 * View binding of activity_work_news_detail.xml, written by hand: this build has no binding generator.
 */
class ActivityWorkNewsDetailBinding private constructor(val root: View) {
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
    val tvTitleBar: TextView = root.findViewById(R.id.tv_title_bar)
    val ivCover: ImageView = root.findViewById(R.id.iv_cover)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvContent: TextView = root.findViewById(R.id.tv_content)

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityWorkNewsDetailBinding(view)

        // Inflates with a null parent and attachToRoot false, so root gets no layout params from a
        // parent and the caller must attach it.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_work_news_detail, null, false))
    }
}
