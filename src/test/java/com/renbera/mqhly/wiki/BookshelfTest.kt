/*
 * Drives MainActivity's bookshelf tab with collection state from CollectionManager. Tests seed the
 * collection before startOnShelf switches to tab 2, then read the cells by binding every position.
 * toggleOnDetailPage stops the main activity around a detail page and restarts it, so the
 * assertions see the shelf as it stands after returning.
 */
package com.renbera.mqhly.wiki

import android.content.Intent
import com.flyco.tablayout.CommonTabLayout
import com.renbera.mqhly.MainActivity
import com.renbera.mqhly.R
import com.renbera.mqhly.bindRow
import com.renbera.mqhly.clickTab
import com.renbera.mqhly.homepage.ComicDetailActivity
import com.renbera.mqhly.homepage.bean.ComicDataProvider
import com.renbera.mqhly.homepage.bean.HomeItemDataBean
import com.renbera.mqhly.utils.CollectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class BookshelfTest {

    private val comics = ComicDataProvider.recommendedList

    /**
     * setup() runs create through resume, and the tab click then shows WikiFragment.
     */
    private fun startOnShelf(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<CommonTabLayout>(R.id.tab_bar).clickTab(2)
        return controller
    }

    /**
     * Looked up on each use, so it reads the fragment's current binding.
     */
    private val ActivityController<MainActivity>.shelf
        get() = (get().supportFragmentManager.fragments.first { it is WikiFragment } as WikiFragment).binding.rvBookshelf

    /** The names on the shelf, with "+" for the add cell. */
    private fun ActivityController<MainActivity>.cells() = (0 until shelf.adapter!!.itemCount).map {
        (shelf.bindRow(it) as? BookshelfAdapter.BookViewHolder)?.tvName?.text?.toString() ?: "+"
    }

    /** Leaves the shelf for the detail page of [comic], taps collect there and comes back. */
    private fun ActivityController<MainActivity>.toggleOnDetailPage(comic: HomeItemDataBean) {
        // Stops the main activity before the detail page opens, as real navigation would, so the
        // restart later delivers the return callbacks.
        pause().stop()
        val intent = Intent(get(), ComicDetailActivity::class.java).putExtra("comic_data", comic)
        val detail = Robolectric.buildActivity(ComicDetailActivity::class.java, intent).setup()
        detail.get().binding.btnCollection.performClick()
        // Back is tapped before the page is torn down, and destroy then ends it.
        detail.get().binding.ivBack.performClick()
        detail.pause().stop().destroy()
        // Brings the main activity back only after the detail page is gone, in the order restart,
        // start, resume.
        restart().start().resume()
    }

    @Test
    fun shelfShowsTheCollectionAndRefreshesOnReturn() {
        CollectionManager.addToCollection(comics[0])
        val main = startOnShelf()
        // One collected book plus the trailing add cell.
        assertEquals(listOf(comics[0].title, "+"), main.cells())

        // New entries are appended, so comics[5] lands after comics[0].
        main.toggleOnDetailPage(comics[5])
        assertEquals(listOf(comics[0].title, comics[5].title, "+"), main.cells())
        // Toggling a collected comic removes it, which leaves comics[5] first.
        main.toggleOnDetailPage(comics[0])
        assertEquals(listOf(comics[5].title, "+"), main.cells())
    }

    @Test
    fun tappingABookOpensItsDetailPage() {
        CollectionManager.addToCollection(comics[2])
        val main = startOnShelf()
        main.shelf.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(main.get()).nextStartedActivity
        // The shelf passes the title under "book_id", and the detail page resolves it back to the
        // full comic.
        assertEquals(comics[2].title, started.getStringExtra("book_id"))

        val detail = Robolectric.buildActivity(ComicDetailActivity::class.java, started).setup().get()
        assertEquals(comics[2].title, detail.binding.tvTitle.text.toString())
        assertEquals(comics[2].description, detail.binding.tvDesc.text.toString())
    }

    @Test
    fun addCellOpensAnUncollectedComicUntilAllAreCollected() {
        // Collects 33 of the 34, leaving only comics[0] out.
        comics.drop(1).forEach { CollectionManager.addToCollection(it) }
        val main = startOnShelf()
        // Position 33 is the add cell, right after the 33 books. It opens the one comic not
        // collected, passed whole under "comic_data".
        main.shelf.bindRow(33).itemView.performClick()
        val started = shadowOf(main.get()).nextStartedActivity
        assertEquals(comics[0], started.getParcelableExtra<HomeItemDataBean>("comic_data"))

        // Once the last comic is collected, the shelf shows 34 books and no add cell.
        main.toggleOnDetailPage(comics[0])
        assertTrue(CollectionManager.isComicCollected(comics[0].title))
        assertEquals(34, main.cells().size)
        assertFalse("+" in main.cells())
    }
}
