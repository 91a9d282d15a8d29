/*
 * Home screen with six category tabs, a search box and a two-column grid of comics backed by
 * ComicAdapter. The adapter starts on infiniteList, a mutable copy of the recommended list that
 * grows by another full copy whenever the user scrolls to its end on the first tab with no
 * keyword. Tab changes and each keystroke go through updateAdapterData, which picks the tab's
 * source list, filters it by title and then either refills infiniteList or hands the filtered list
 * straight to the adapter. Tapping a comic opens ComicDetailActivity with the bean as the
 * "comic_data" extra.
 */
package com.renbera.mqhly.homepage

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renbera.mqhly.R
import com.renbera.mqhly.TabEntity
import com.renbera.mqhly.base.EngineFragment
import com.renbera.mqhly.databinding.FragmentHomepageBinding
import com.renbera.mqhly.homepage.bean.ComicDataProvider
import com.renbera.mqhly.homepage.bean.HomeItemDataBean

class HomePageFragment : EngineFragment<FragmentHomepageBinding>(R.layout.fragment_homepage) {

    private val tabTitles = listOf("推荐", "少年", "剧情", "武侠", "古风", "更多")
    private var currentTab: Int = 0
    /**
     * Shared by reference with the adapter on the first tab, so appending to it or clearing it
     * changes what the grid shows once the adapter is notified.
     */
    private val infiniteList = mutableListOf<HomeItemDataBean>() // 无限滚动列表
    private var currentKeyword: String = ""

    override fun initData() {
        // 初始化无限滚动列表（复制推荐数据）
        infiniteList.addAll(ComicDataProvider.recommendedList)
    }

    override fun initView() {
        // 初始化TabLayout
        val tabEntityList = tabTitles.map { TabEntity(it, 0, 0) }
        // Titles go in listed order, so tab index n matches branch n in getDataSourceForTab.
        binding.tabLayout.setTabData(ArrayList(tabEntityList))

        // 初始化RecyclerView
        binding.rvComic.layoutManager = GridLayoutManager(requireContext(), 2)
        val adapter = ComicAdapter(infiniteList) // 传入无限滚动列表
        binding.rvComic.adapter = adapter

        // 漫画点击事件
        adapter.setOnItemClickListener(object : ComicAdapter.OnItemClickListener {
            override fun onItemClick(item: HomeItemDataBean) {
                val intent = Intent(requireContext(), ComicDetailActivity::class.java)
                intent.putExtra("comic_data", item)
                startActivity(intent)
            }
        })

        // 监听滚动到底部追加数据
        var isLoading = false
        binding.rvComic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // 仅在推荐标签下、无搜索关键字、非加载中 → 追加数据
                if (currentTab == 0 && currentKeyword.isBlank() && !isLoading) {
                    // The adapter may count one extra ad row, so this can fire one row before the
                    // grid's real end; with 10 comics and the ad on, rows run 0 to 10 and loading
                    // starts once row 9 is visible.
                    if (lastVisibleItem >= infiniteList.size - 1) {
                        isLoading = true
                        // Appends the whole recommended list again, so the same comics repeat in a
                        // cycle.
                        infiniteList.addAll(ComicDataProvider.recommendedList)
                        (binding.rvComic.adapter as? ComicAdapter)?.updateData(infiniteList)
                        isLoading = false
                    }
                }
            }
        })

        // 搜索框监听
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke re-filters at once; a keyword of only spaces counts as blank and
                // turns filtering off.
                currentKeyword = s?.toString() ?: ""
                updateAdapterData()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // TabLayout选择监听
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                currentTab = position
                updateAdapterData()
                // Jumps back to the top after the data swap so the new list is not shown at the
                // old scroll offset.
                binding.rvComic.scrollToPosition(0)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    // 根据标签和搜索关键字，更新适配器数据
    private fun updateAdapterData() {
        // 1. 获取当前标签对应的数据源
        var filteredList = getDataSourceForTab(currentTab)
        // 2. 搜索过滤（有关键字时）
        if (currentKeyword.isNotBlank()) {
            filteredList = filteredList.filter { bean ->
                bean.title.contains(currentKeyword, ignoreCase = true)
            }
        }
        // 3. 更新适配器
        if (currentTab == 0) { // 推荐标签：使用无限滚动列表
            // Rebuilds infiniteList from the filtered source, which drops every copy appended by
            // scrolling; clearing the keyword therefore brings back a single copy of the
            // recommended list.
            infiniteList.clear()
            infiniteList.addAll(filteredList)
            (binding.rvComic.adapter as? ComicAdapter)?.updateData(infiniteList)
        } else { // 其他标签：直接更新数据
            (binding.rvComic.adapter as? ComicAdapter)?.updateData(filteredList)
        }
    }

    // 获取标签对应的数据源
    private fun getDataSourceForTab(position: Int): List<HomeItemDataBean> {
        return when (position) {
            0 -> ComicDataProvider.recommendedList
            1 -> ComicDataProvider.shonenList
            2 -> ComicDataProvider.dramaList
            3 -> ComicDataProvider.wuxiaList
            4 -> ComicDataProvider.ancientStyleList
            5 -> ComicDataProvider.moreList
            else -> emptyList()
        }
    }
}
