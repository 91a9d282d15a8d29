/*
 * Exercises the home grid, its category tabs, search, appending at the end, the detail page and
 * collection state under Robolectric. Each test builds a new MainActivity and picks
 * HomePageFragment out of the manager's fragments. rows() binds every adapter position and casts
 * each holder to ComicViewHolder, which holds only while adFlag is 0.
 */
package com.renbera.mqhly.homepage

import android.content.Intent
import android.widget.TextView
import com.renbera.mqhly.MainActivity
import com.renbera.mqhly.bindRow
import com.renbera.mqhly.clickTab
import com.renbera.mqhly.homepage.bean.ComicDataProvider
import com.renbera.mqhly.homepage.bean.HomeItemDataBean
import com.renbera.mqhly.utils.CollectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var main: MainActivity
    private lateinit var home: HomePageFragment
    private val grid get() = home.binding.rvComic

    @Before
    fun start() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = main.supportFragmentManager.fragments.first { it is HomePageFragment } as HomePageFragment
    }

    /**
     * Binds each position through the adapter, so it sees every item and not only those laid out.
     * An ad row would fail the cast.
     */
    private fun rows() = (0 until grid.adapter!!.itemCount).map { grid.bindRow(it) as ComicAdapter.ComicViewHolder }

    private fun titles() = rows().map { it.tvName.text.toString() }

    /**
     * Builds the detail page straight from an intent that carries the comic under "comic_data",
     * the extra key these tests give ComicDetailActivity.
     */
    private fun openDetail(comic: HomeItemDataBean) = Robolectric.buildActivity(
        ComicDetailActivity::class.java,
        Intent(main, ComicDetailActivity::class.java).putExtra("comic_data", comic)
    ).setup().get()

    @Test
    fun gridShowsTheRecommendedComics() {
        val rows = rows()
        assertEquals(34, rows.size)
        assertEquals(ComicDataProvider.recommendedList.map { it.title }, rows.map { it.tvName.text.toString() })
        assertEquals("更新至128话", rows[0].tvType.text.toString())
        assertNotNull(rows[0].ivBg.drawable)
    }

    @Test
    fun eachCategoryTabShowsItsOwnList() {
        val lists = listOf(
            ComicDataProvider.shonenList, ComicDataProvider.dramaList, ComicDataProvider.wuxiaList,
            ComicDataProvider.ancientStyleList, ComicDataProvider.moreList
        )
        // Category tabs start at index 1; tab 0 is the recommended list, which is checked again at
        // the end.
        lists.forEachIndexed { index, list -> home.binding.tabLayout.clickTab(index + 1)
            assertEquals(list.map { it.title }, titles())
        }
        // Pins the data sizes: 15, 12, 18, 10 and 20 items for tabs 1 to 5.
        assertEquals(listOf(15, 12, 18, 10, 20), lists.map { it.size })
        home.binding.tabLayout.clickTab(0)
        assertEquals(ComicDataProvider.recommendedList.map { it.title }, titles())
    }

    @Test
    fun searchFiltersTheCurrentTabByName() {
        // On the recommended tab the search keeps titles that contain the text: three of the 34.
        home.binding.etSearch.setText("之王")
        assertEquals(listOf("都市之王", "篮球之王", "网游之王"), titles())

        // The query outlives a tab switch: tab 3 shows wuxiaList filtered by the same text.
        home.binding.tabLayout.clickTab(3)
        assertEquals(ComicDataProvider.wuxiaList.map { it.title }.filter { "之王" in it }, titles())

        // An empty query brings back the tab's full list.
        home.binding.etSearch.setText("")
        assertEquals(ComicDataProvider.wuxiaList.map { it.title }, titles())
    }

    @Test
    fun scrollingToTheEndOfRecommendedAppendsAnotherCopy() {
        // Scrolling far past the end reaches the load-more path. On the recommended tab it appends
        // one full copy, taking 34 rows to 68.
        grid.scrollBy(0, 1_000_000)
        assertEquals(ComicDataProvider.recommendedList.map { it.title }.let { it + it }, titles())

        // Tab 1 does not append, so its count stays at its own 15 items.
        home.binding.tabLayout.clickTab(1)
        grid.scrollBy(0, 1_000_000)
        assertEquals(15, grid.adapter!!.itemCount)

        // While a search is active, reaching the end appends nothing, so the filtered count stays
        // as it was.
        home.binding.tabLayout.clickTab(0)
        home.binding.etSearch.setText("王")
        val found = grid.adapter!!.itemCount
        grid.scrollBy(0, 1_000_000)
        assertEquals(found, grid.adapter!!.itemCount)
    }

    @Test
    fun tappingAComicOpensItsDetailPage() {
        // Needs the grid already laid out by setup() in @Before. Under Robolectric the click only
        // records the start intent; it does not launch the activity.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ComicDetailActivity::class.java.name, started.component!!.className)

        // Builds the page from the recorded intent, so this also checks the extras the click put
        // in.
        val detail = Robolectric.buildActivity(ComicDetailActivity::class.java, started).setup().get()
        with(detail.binding) {
            assertEquals("武法乾坤", tvTitle.text.toString())
            assertEquals("作者：东方月初", tvAuthor.text.toString())
            // Labels are derived from the bean: the rating gets a suffix, the author a prefix, and
            // each info row joins a label and a value with a space.
            assertEquals("9.8分", tvScore.text.toString())
            assertEquals("128.5万", tvFav.text.toString())
            assertEquals("9.8万", tvComment.text.toString())
            assertEquals("作品状态 连载中", tvInfoStatus.text.toString())
            assertEquals("更新时间 每周二、四、六更新", tvInfoUpdateTime.text.toString())
            assertEquals("最新章节 第128话", tvInfoLatestChapter.text.toString())
            assertEquals("作品标签 武侠 玄幻 热血 冒险", tvInfoTags.text.toString())
            assertEquals(ComicDataProvider.recommendedList[0].description, tvDesc.text.toString())
            // Only the first three tags become views in layoutTags, while tvInfoTags lists all
            // four.
            assertEquals(listOf("武侠", "玄幻", "热血"), (0 until layoutTags.childCount).map {
                (layoutTags.getChildAt(it) as TextView).text.toString()
            })
            ivBack.performClick()
        }
        // Back finishes the detail activity.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun collectButtonTogglesAndTheCollectionOutlastsThePage() {
        val comic = ComicDataProvider.recommendedList[1]
        // Each openDetail call builds a new activity, so the second page's state must come from
        // CollectionManager and not from the first page's views.
        val first = openDetail(comic).binding
        assertEquals("收藏", first.tvCollection.text.toString())
        first.btnCollection.performClick()
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast())
        // Collected state selects the button, icon and label together.
        assertTrue(first.btnCollection.isSelected && first.ivCollection.isSelected && first.tvCollection.isSelected)

        val again = openDetail(comic).binding
        assertEquals("已收藏", again.tvCollection.text.toString())
        assertTrue(again.btnCollection.isSelected)
        again.btnCollection.performClick()
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast())
        assertEquals("收藏", again.tvCollection.text.toString())
        assertFalse(again.ivCollection.isSelected)
        // Uncollecting also updates the store, which is queried by title.
        assertFalse(CollectionManager.isComicCollected(comic.title))
    }

    @Test
    fun collectionKeepsOneEntryPerNameAndRemovingDropsIt() {
        // Destructures the first two recommended comics.
        val (a, b) = ComicDataProvider.recommendedList
        CollectionManager.addToCollection(a)
        // A copy with the same title but another author is ignored: entries are unique by title,
        // and the first one added stays.
        CollectionManager.addToCollection(a.copy(author = "另一位"))
        CollectionManager.addToCollection(b)
        assertEquals(listOf(a, b), CollectionManager.getCollectedComics())

        CollectionManager.removeFromCollection(a.title)
        assertEquals(listOf(b), CollectionManager.getCollectedComics())
        // Removing a title that is not collected leaves the list unchanged.
        CollectionManager.removeFromCollection("不存在")
        assertEquals(listOf(b), CollectionManager.getCollectedComics())
    }
}
