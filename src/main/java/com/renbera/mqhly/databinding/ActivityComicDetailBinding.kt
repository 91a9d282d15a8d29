/*
 * Holds typed references to the comic detail views, looked up once from the root given to bind.
 * bind is the static entry that bindView finds by name through reflection.
 */
package com.renbera.mqhly.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.csdn.roundview.RoundFrameLayout
import com.renbera.mqhly.R

/**
 * View binding of activity_comic_detail.xml, written by hand: this build has no binding generator.
 */
class ActivityComicDetailBinding private constructor(val root: View) {
    /**
     * Each lookup runs once at construction. These properties are non-null, so an id missing from
     * the layout fails here with a NullPointerException.
     */
    val ivBack: ImageView = root.findViewById(R.id.iv_back)
    val ivCover: ImageView = root.findViewById(R.id.iv_cover)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvAuthor: TextView = root.findViewById(R.id.tv_author)
    val tvScore: TextView = root.findViewById(R.id.tv_score)
    val tvFav: TextView = root.findViewById(R.id.tv_fav)
    val tvComment: TextView = root.findViewById(R.id.tv_comment)
    val layoutTags: LinearLayout = root.findViewById(R.id.layout_tags)
    val tvDesc: TextView = root.findViewById(R.id.tv_desc)
    val tvInfoStatus: TextView = root.findViewById(R.id.tv_info_status)
    val tvInfoUpdateTime: TextView = root.findViewById(R.id.tv_info_update_time)
    val tvInfoLatestChapter: TextView = root.findViewById(R.id.tv_info_latest_chapter)
    val tvInfoTags: TextView = root.findViewById(R.id.tv_info_tags)
    /**
     * The button, icon and label are selected together to show collected state, as HomeTest
     * checks.
     */
    val btnCollection: LinearLayout = root.findViewById(R.id.btn_collection)
    val ivCollection: ImageView = root.findViewById(R.id.iv_collection)
    val tvCollection: TextView = root.findViewById(R.id.tv_collection)
    /**
     * AdSlotTest expects this to be VISIBLE with adFlag 0, and GONE with adFlag 1 when no ad gets
     * shown.
     */
    val feedContainer: RoundFrameLayout = root.findViewById(R.id.feed_container)

    companion object {
        // Makes bind a true static method, which bindView needs for getMethod("bind", View) and
        // invoke(null, view).
        @JvmStatic
        fun bind(view: View) = ActivityComicDetailBinding(view)
    }
}
