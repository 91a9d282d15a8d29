/*
 * Shows a searchable news list in a RecyclerView, filtered by the tab bar and the search box
 * together. initView builds the adapter on filteredNewsList and hooks up the click, tab and text
 * listeners. initData fills allNewsList with fixed items and gives each one a rotating tag.
 * filterNews then rebuilds filteredNewsList from allNewsList and hands it to the adapter.
 * filterNews uses newsAdapter, which only initView sets, so initView must run before initData or
 * any event that triggers filtering.
 */
package com.renbera.mqhly.work

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.renbera.mqhly.R
import com.renbera.mqhly.TabEntity
import com.renbera.mqhly.base.EngineFragment
import com.renbera.mqhly.databinding.FragmentWorkBinding

class WorkFragment : EngineFragment<FragmentWorkBinding>(R.layout.fragment_work) {
    /**
     * This is the full unfiltered set. filterNews reads it and never changes it, so clearing the
     * search box or switching tabs can always bring every item back.
     */
    private val allNewsList = mutableListOf<WorkNewsItem>()
    /**
     * filterNews clears and refills this same instance in place. It is the list the adapter was
     * built with and is also the list passed to updateData.
     */
    private var filteredNewsList = mutableListOf<WorkNewsItem>()
    private lateinit var newsAdapter: WorkNewsAdapter
    /**
     * Each entry's position matches the tab position built from this list, so filterNews can turn
     * currentTab into a title. The first title is a special case that skips the tag check.
     */
    private val tabTitles = listOf("全部", "新鲜事", "推荐", "活动", "公告")

    private val tabTags = listOf("新鲜事", "推荐", "活动", "公告")

    override fun initView() {
        binding.title.text = "资讯"

        // The list is still empty here. It only gets items once initData calls filterNews.
        newsAdapter = WorkNewsAdapter(filteredNewsList)
        binding.rvNews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNews.adapter = newsAdapter

        newsAdapter.onItemClickListener = { newsItem ->
            val intent = Intent(requireContext(), WorkNewsDetailActivity::class.java)
            // WorkNewsItem is Serializable, so it goes as a Serializable extra. The detail screen
            // must read the same "news_data" key.
            intent.putExtra("news_data", newsItem)
            startActivity(intent)
        }

        // One tab entity is made per title, in the same order, so tab position n always maps back
        // to tabTitles[n].
        val tabEntityList = tabTitles.mapTo(ArrayList<CustomTabEntity>()) { TabEntity(it, 0, 0) }
        binding.tabLayout.setTabData(tabEntityList)

        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Changing tabs re-runs the filter with the current search text, so both conditions
            // always apply together.
            override fun onTabSelect(position: Int) {
                filterNews()
            }

            // Reselecting a tab would give the same result, so it does nothing.
            override fun onTabReselect(position: Int) {}
        })

        // 设置搜索监听器
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // This runs on every keystroke and re-scans all of allNewsList each time, using the
            // box's current text rather than the s argument.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filterNews()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * The list is cleared before items are added, so calling this again replaces the items instead
     * of adding duplicates. The same fixed tags are then assigned again.
     */
    override fun initData() {
        // 模拟数据的图片URL
        val images = listOf(
            "https://img.example/047/63161753155312_087c36401f02efc647.png",
            "https://img.example/047/95301753155313_1ff298ac4f374f7a49.png",
            "https://img.example/047/22961753155312_0a4a98fab73d905cae.png",
            "https://img.example/047/75641753155312_7da338c316b7801c0f.png",
            "https://img.example/047/55071753155312_5a1221b1555031793c.png",
            "https://img.example/047/63341753155312_f2ef9a2922ad23e9fa.png",
            "https://img.example/047/52321753155312_27b40c7ae6d98c46a0.png",
            "https://img.example/047/83681753155313_c0f82c49d0356dd10d.png",
            "https://img.example/047/20491753155313_5794876b104b92e44a.png",
            "https://img.example/047/86481753155312_75d7214e3565900137.png",
            "https://img.example/047/78281753155596_63356ea3a37a6909f7.png",
            "https://img.example/047/23151753155596_f6b90d7b046073b8c5.png",
            "https://img.example/047/67811753155596_8aa296afb53c0a99a9.png",
            "https://img.example/047/15081753155596_5844c0eedeed405f39.png",
            "https://img.example/047/75561753155596_8dcf7944b806b8918a.png",
            "https://img.example/047/68001753155613_3f3ac96bf5c0afb890.png",
            "https://img.example/047/49471753155617_9ed88d1e852d2e8070.png",
            "https://img.example/047/43591753155615_066dc8245dbc6e185a.png",
            "https://img.example/047/61761753155596_4387ff9c27a261ab3b.png",
            "https://img.example/047/45381753155596_470c85a0a44ff1f640.png",
            "https://img.example/047/23131753155746_d56aa4dc0ee079d28a.png"
        )

        // 填充模拟资讯项
        allNewsList.clear()
        // There are 21 items, and each uses a different image index from 0 to 20. Adding an item
        // needs a matching image entry, or images[n] throws IndexOutOfBoundsException. The first
        // constructor argument is not used for filtering; only the tag assigned below decides
        // which tab an item appears under.
        allNewsList.addAll(arrayOf(
            WorkNewsItem(
                "新闻", 
                "《武道巅峰》动画化决定，预计2026年春季播出",
                "知名漫画《武道巅峰》宣布动画化计划，由著名动画制作公司负责制作，将于2026年春季开播。原作粉丝纷纷表示期待。",
                "本次动画化将由顶级团队打造，预计2026年春季与观众见面，敬请期待！",
                "2025-07-22", images[0]
            ),
            WorkNewsItem(
                "活动", 
                "2025年全国漫画节将于8月举办",
                "第十五届全国漫画节将于8月15日在北京国际会展中心举办，届时将有众多知名漫画家参与签售活动。",
                "本届漫画节将有丰富的签售、讲座、cosplay等活动，众多知名漫画家现场互动，带来全新体验。",
                "2025-07-22", images[1]
            ),
            WorkNewsItem(
                "作者", 
                "《少林秘传》作者宣布开启新作企划",
                "人气漫画《少林秘传》作者李大师透露将于年底推出全新武侠题材作品，故事背景设定在东南亚。",
                "新作将以东南亚为背景，融合多元文化，敬请期待李大师的全新力作。",
                "2025-07-21", images[2]
            ),
            WorkNewsItem(
                "科技", 
                "AI辅助创作工具引发漫画界热议",
                "新一代AI辅助创作工具在漫画界引发广泛讨论，多位知名漫画家表示将尝试其应用于创作流程中。",
                "AI工具的普及将极大提升漫画创作效率，推动行业创新发展。",
                "2025-07-21", images[3]
            ),
            WorkNewsItem(
                "资讯", 
                "第20届金龙奖漫画大赛结果公布",
                "年度最具影响力的漫画评选活动金龙奖完成评选，《武林至尊》获得年度最佳漫画奖。",
                "本届金龙奖竞争激烈，众多优秀作品脱颖而出，展现了中国漫画的强大实力。",
                "2025-07-20", images[4]
            ),
            WorkNewsItem(
                "周边", 
                "《江湖奇缘》推出限定版手办系列",
                "人气漫画《江湖奇缘》宣布推出主角限定版手办，将于下月开启预售。",
                "手办细节精致，限量发售，粉丝们千万不要错过！",
                "2025-07-20", images[5]
            ),
            WorkNewsItem(
                "合作", 
                "《幻剑笑》联名服装系列即将发售",
                "知名服装品牌宣布与《幻剑笑》展开联名合作，推出具有武侠特色的现代服装系列。",
                "本次联名服饰将传统武侠元素与现代潮流完美结合，敬请期待。",
                "2025-07-19", images[6]
            ),
            WorkNewsItem(
                "展览", 
                "武侠漫画主题展览将在上海举办",
                "为期一个月的武侠漫画主题展览将于下月在上海举办，展出近百幅经典武侠漫画原稿。",
                "展览将带领观众回顾武侠漫画发展历程，感受经典魅力。",
                "2025-07-19", images[7]
            ),
            WorkNewsItem(
                "游戏", 
                "《武当传承》改编游戏开启测试",
                "由《武当传承》改编的动作角色扮演游戏已开启首测，玩家反响热烈。",
                "游戏高度还原原作剧情，丰富的玩法和角色选择受到玩家好评。",
                "2025-07-18", images[8]
            ),
            WorkNewsItem(
                "活动", 
                "漫画创作大师班课程报名开启",
                "多位知名武侠漫画家将联合举办创作培训课程，面向青年创作者开放报名。",
                "课程内容涵盖漫画创作全流程，助力新生代漫画人才成长。",
                "2025-07-18", images[9]
            ),
            WorkNewsItem(
                "行业", 
                "2025年漫画产业发展论坛举办",
                "漫画行业年度盛会在京举行，专家学者共同探讨武侠漫画的未来发展方向。",
                "论坛聚焦行业趋势与创新，推动中国漫画产业高质量发展。",
                "2025-07-17", images[10]
            ),
            WorkNewsItem(
                "平台", 
                "漫画阅读平台推出现功能更新",
                "知名漫画阅读平台推出智能推荐系统升级，为读者提供更精准的作品推荐。",
                "新功能将提升用户体验，帮助读者发现更多优质漫画。",
                "2025-07-17", images[11]
            ),
            WorkNewsItem(
                "公益", 
                "漫画家联合发起公益创作计划",
                "多位知名漫画家发起“漫画育人”公益计划，将为偏远地区学校捐赠漫画图书籍。",
                "公益计划旨在推广漫画阅读，助力青少年健康成长。",
                "2025-07-16", images[12]
            ),
            WorkNewsItem(
                "场馆", 
                "首家漫画主题图书馆开馆",
                "国内首家漫画主题图书馆在广州开馆，收藏超过万册漫画作品，设有专门的武侠漫画区。",
                "图书馆为漫画爱好者提供了全新阅读空间，丰富文化生活。",
                "2025-07-16", images[13]
            ),
            WorkNewsItem(
                "研究", 
                "漫画研究中心发布年度报告",
                "国家漫画研究中心发布2025年度报告，指出武侠题材漫画市场份额持续增长。",
                "报告显示，武侠漫画市场持续升温，未来发展前景广阔。",
                "2025-07-15", images[14]
            ),
            WorkNewsItem(
                "科技", 
                "VR漫画技术取得重大突破",
                "新型VR漫画阅读技术问世，将为读者带来身临其境的武侠漫画阅读体验。",
                "VR技术将为漫画阅读带来革命性变化，提升沉浸感。",
                "2025-07-15", images[15]
            ),
            WorkNewsItem(
                "教育", 
                "漫画创作课程纳入艺术教育",
                "多所高校艺术院系将漫画创作列入必修课程，培养专业漫画创作人才。",
                "课程将系统培养漫画创作能力，推动艺术教育创新。",
                "2025-07-14", images[16]
            ),
            WorkNewsItem(
                "文化", 
                "经典武侠漫画数字化工程启动",
                "国家图书馆启动经典武侠漫画数字化保护工程，首批将完成百部作品的数字化。",
                "数字化工程将保护和传承经典武侠漫画文化遗产。",
                "2025-07-14", images[17]
            ),
            WorkNewsItem(
                "应用", 
                "漫画创作辅助App正式发布",
                "专业漫画创作辅助应用推出武侠场景素材库，帮助创作者提高制作效率。",
                "App内含丰富素材和工具，助力漫画创作高效完成。",
                "2025-07-13", images[18]
            ),
            WorkNewsItem(
                "国际", 
                "中国武侠漫画海外展开启",
                "首届中国武侠漫画海外巡展在日本东京启动，展示中国武侠文化的独特魅力。",
                "海外展将促进中外漫画文化交流，提升中国漫画国际影响力。",
                "2025-07-13", images[19]
            ),
            WorkNewsItem(
                "版权", 
                "漫画版权保护联盟成立",
                "国内主要漫画出版社联合成立版权保护联盟，加强行业版权保护力度。",
                "联盟将推动版权保护体系建设，维护创作者合法权益。",
                "2025-07-12", images[20]
            )
        ))

        // 给每个资讯项分配标签
        for ((index, item) in allNewsList.withIndex()) {
            // Tags rotate by position, not by content. For example, index 5 gives 5 % 4 = 1, so
            // item 5 gets the second tag. With 21 items, indices 0, 4, 8, 12, 16 and 20 get the
            // first tag (6 items), and each other tag gets 5. Each item's tag field is changed in
            // place.
            when (index % 4) {
                // These four strings must match tabTitles[1] to [4] exactly. Otherwise the
                // equality check in filterNews finds no items for that tab.
                0 -> item.tag = "新鲜事"
                1 -> item.tag = "推荐"
                2 -> item.tag = "活动"
                3 -> item.tag = "公告"
            }
        }

        // 初始化过滤列表
        filterNews()
    }

    private fun filterNews() {
        // A null Editable becomes an empty string, and trimming means a query of only spaces
        // counts as empty, so nothing is filtered out by text.
        val query = binding.etSearch.text?.toString()?.trim() ?: ""
        // currentTab is used directly as an index into tabTitles. This only works while the tab
        // bar is built from this same list.
        val selectedTag = tabTitles[binding.tabLayout.currentTab]

        filteredNewsList.clear()
        // An item is kept when its tag matches the selected tab (or the first tab is selected) and
        // the query is empty or found in the title or detail, ignoring case. For example, item 3
        // gets tag index 3 % 4 = 3, which is tabTitles[4]. A query of "ai" finds it under tab 0 or
        // tab 4, but not under tab 1.
        filteredNewsList.addAll(allNewsList.filter { item ->
            (selectedTag == "全部" || item.tag == selectedTag) && 
            (query.isEmpty() || item.title.contains(query, ignoreCase = true) || 
             item.detail.contains(query, ignoreCase = true))
        })

        // The adapter receives the same list instance it was built on.
        newsAdapter.updateData(filteredNewsList)
    }

}
