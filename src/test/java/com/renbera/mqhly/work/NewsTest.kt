/*
 * Checks the news list on the work screen under Robolectric. It starts MainActivity, takes its
 * attached WorkFragment, and then reads the RecyclerView rows to check the tag tabs and the search
 * box. The last test taps a row and builds the detail activity from the intent that the tap
 * started. Each test gets a new activity from start, so filter state set in one test never carries
 * into another.
 */
package com.renbera.mqhly.work

import android.view.View
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.renbera.mqhly.MainActivity
import com.renbera.mqhly.R
import com.renbera.mqhly.bindRow
import com.renbera.mqhly.clickTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    private lateinit var main: MainActivity
    private lateinit var news: WorkFragment

    @Before
    fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // first throws if setup attached no WorkFragment.
        news = main.supportFragmentManager.fragments.first { it is WorkFragment } as WorkFragment
    }

    /**
     * Binds every adapter position through bindRow, not only the rows on screen. The cast fails if
     * any row uses a holder type other than NewsViewHolder.
     */
    private fun rows() = (0 until news.binding.rvNews.adapter!!.itemCount).map {
        news.binding.rvNews.bindRow(it) as WorkNewsAdapter.NewsViewHolder
    }

    private fun titles() = rows().map { it.tvTitle.text.toString() }

    @Test
    fun allTabListsEveryNewsItem() {
        val rows = rows()
        assertEquals(21, rows.size)
        with(rows[1]) {
            assertEquals("推荐", tvTag.text.toString())
            assertEquals("2025年全国漫画节将于8月举办", tvTitle.text.toString())
            assertTrue(tvDetail.text.startsWith("第十五届全国漫画节"))
            assertEquals("2025-07-22", tvDate.text.toString())
        }
    }

    @Test
    fun tagTabsAndSearchNarrowTheList() {
        // Tab 0 is the all tab, so tag tabs start at index 1. The counts 6+5+5+5 add up to the 21
        // rows of the all tab, so each item carries exactly one of these four tags.
        val counts = listOf("新鲜事", "推荐", "活动", "公告").mapIndexed { index, tag ->
            news.binding.tabLayout.clickTab(index + 1)
            val rows = rows()
            assertTrue(rows.all { it.tvTag.text.toString() == tag })
            rows.size
        }
        assertEquals(listOf(6, 5, 5, 5), counts)

        news.binding.tabLayout.clickTab(0)
        // Expects the query to be trimmed and matched without regard to case.
        news.binding.etSearch.setText("  vr ")
        assertEquals(listOf("VR漫画技术取得重大突破"), titles())
        news.binding.etSearch.setText("东京")
        assertEquals(listOf("中国武侠漫画海外展开启"), titles())
        // Search and tab combine: the 东京 item is not tagged 新鲜事.
        news.binding.tabLayout.clickTab(1)
        assertEquals(emptyList<String>(), titles())
        news.binding.etSearch.setText("没有这条")
        news.binding.tabLayout.clickTab(0)
        assertEquals(emptyList<String>(), titles())
    }

    @Test
    fun tappingAnItemOpensItsDetailPage() {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        main.findViewById<CommonTabLayout>(R.id.tab_bar).clickTab(1)
        news.binding.rvNews.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // nextStartedActivity is the intent recorded by the click, so the detail page gets the
        // same extras.
        val detail = Robolectric.buildActivity(WorkNewsDetailActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        assertEquals("资讯详情", detail.findViewById<TextView>(R.id.tv_title_bar).text.toString())
        assertEquals("2025年全国漫画节将于8月举办", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(
            "本届漫画节将有丰富的签售、讲座、cosplay等活动，众多知名漫画家现场互动，带来全新体验。",
            detail.findViewById<TextView>(R.id.tv_content).text.toString()
        )
        detail.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(detail.isFinishing)
    }
}
