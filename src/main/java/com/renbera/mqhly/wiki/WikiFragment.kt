/*
 * Shows the user's collected comics in a three-column grid and opens ComicDetailActivity, either
 * for a tapped book or for a random recommended comic that is not yet collected. The grid is
 * rebuilt from CollectionManager on every onResume, so collection changes made in the detail
 * screen appear when the user returns. Favorites and recommendations are matched by title only.
 */
package com.renbera.mqhly.wiki

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.renbera.mqhly.R
import com.renbera.mqhly.base.EngineFragment
import com.renbera.mqhly.databinding.FragmentWikiBinding
import com.renbera.mqhly.homepage.ComicDetailActivity
import com.renbera.mqhly.homepage.bean.ComicDataProvider
import com.renbera.mqhly.utils.CollectionManager

class WikiFragment : EngineFragment<FragmentWikiBinding>(R.layout.fragment_wiki) {

    private val adapter = BookshelfAdapter()

    override fun initView() {
        binding.rvBookshelf.layoutManager = GridLayoutManager(binding.rvBookshelf.context, 3)
        binding.rvBookshelf.adapter = adapter

        // The add action picks at random among recommended comics whose title is absent from
        // favorites; if every recommendation is already collected, the tap does nothing.
        adapter.setOnAddClickListener {
            val recommended = ComicDataProvider.recommendedList
            val favorites = CollectionManager.getCollectedComics()

            val candidates = recommended.filter { item ->
                favorites.none { it.title == item.title }
            }

            if (candidates.isNotEmpty()) {
                val randomBook = candidates.random()
                val intent = Intent(requireContext(), ComicDetailActivity::class.java)
                intent.putExtra("book_id", randomBook.title)
                intent.putExtra("comic_data", randomBook)
                startActivity(intent)
            }
        }

        adapter.setOnBookClickListener { book ->
            val intent = Intent(requireContext(), ComicDetailActivity::class.java)
            intent.putExtra("book_id", book.id)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun initData() {
        val favoriteList = CollectionManager.getCollectedComics()

        // The title is passed for both of the first two BookItem arguments.
        val bookItems = favoriteList.map {
            BookItem(it.title, it.title, it.imageUrl)
        }

        val allRecommended = ComicDataProvider.recommendedList
        // Passed to setData with the books; true when at least one recommended title has no
        // matching favorite, so four recommendations that are all collected give false.
        val hasUncollected = allRecommended.any { recItem ->
            favoriteList.none { favItem -> favItem.title == recItem.title }
        }

        adapter.setData(bookItems, hasUncollected)
    }
}
