/*
 * Checks how SerialConfig.adFlag changes the home grid, the news list and the comic detail ad
 * container. With the flag on, each list gains one ad row, at index 3 in the grid and index 0 in
 * the news list, and the real items after it shift by one place. With the flag off no ad rows
 * appear and the detail container stays visible. adsOff resets the global flag after each test, so
 * it cannot carry over into other tests.
 */
package com.renbera.mqhly

import android.content.Intent
import android.view.View
import com.renbera.mqhly.homepage.ComicAdapter
import com.renbera.mqhly.homepage.ComicDetailActivity
import com.renbera.mqhly.homepage.HomePageFragment
import com.renbera.mqhly.homepage.bean.ComicDataProvider
import com.renbera.mqhly.work.WorkFragment
import com.renbera.mqhly.work.WorkNewsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSlotTest {

    private val comics = ComicDataProvider.recommendedList

    @After
    fun adsOff() {
        SerialConfig.adFlag = 0
    }

    private fun start(): Pair<HomePageFragment, WorkFragment> {
        val fragments = Robolectric.buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.fragments
        return fragments.first { it is HomePageFragment } as HomePageFragment to fragments.first { it is WorkFragment } as WorkFragment
    }

    /**
     * Opens the detail page for comics[0] and returns the visibility of its feed container.
     */
    private fun detailAdSlot() = Robolectric.buildActivity(
        ComicDetailActivity::class.java,
        Intent().putExtra("comic_data", comics[0])
    ).setup().get().binding.feedContainer.visibility

    @Test
    fun withAdsOnEachListHasItsSlot() {
        SerialConfig.adFlag = 1
        val (home, news) = start()
        val grid = home.binding.rvComic
        // 34 recommended comics plus one ad row gives 35.
        assertEquals(35, grid.adapter!!.itemCount)
        assertTrue(grid.bindRow(3) is ComicAdapter.AdViewHolder)
        // The ad sits at 3, so row 4 shows comics[3] and the last row, 34, shows comics[33].
        assertEquals(comics[3].title, (grid.bindRow(4) as ComicAdapter.ComicViewHolder).tvName.text.toString())
        assertEquals(comics[33].title, (grid.bindRow(34) as ComicAdapter.ComicViewHolder).tvName.text.toString())

        home.binding.etSearch.setText("之王")
        // With the flag on, the three title matches gain the ad row, giving 4. A single match
        // stays at 1, so no ad row appears in a list that short.
        assertEquals(4, grid.adapter!!.itemCount)
        home.binding.etSearch.setText("乾坤")
        assertEquals(1, grid.adapter!!.itemCount)

        val list = news.binding.rvNews
        // 21 news items plus the ad row at 0.
        assertEquals(22, list.adapter!!.itemCount)
        assertTrue(list.bindRow(0) is WorkNewsAdapter.AdViewHolder)
        // Rows 1 to 21 hold the 21 news items in their original order.
        val titles = (1..21).map { (list.bindRow(it) as WorkNewsAdapter.NewsViewHolder).tvTitle.text.toString() }
        assertEquals("《武道巅峰》动画化决定，预计2026年春季播出", titles.first())
        assertEquals("漫画版权保护联盟成立", titles.last())

        // The stand-in serves no ad, so a slot that asked for one is left collapsed.
        assertEquals(View.GONE, detailAdSlot())
    }

    @Test
    fun withAdsOffThereIsNoSlot() {
        val (home, news) = start()
        val grid = home.binding.rvComic
        assertEquals(34, grid.adapter!!.itemCount)
        assertTrue((0 until 34).all { grid.bindRow(it) is ComicAdapter.ComicViewHolder })
        assertEquals(21, news.binding.rvNews.adapter!!.itemCount)
        assertTrue(news.binding.rvNews.bindRow(0) is WorkNewsAdapter.NewsViewHolder)
        assertEquals(View.VISIBLE, detailAdSlot())
    }
}
