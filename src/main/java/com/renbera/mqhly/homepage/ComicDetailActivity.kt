/*
 * Shows one comic's details and lets the user toggle it in the saved collection. initData finds
 * the bean, first as the parcelable "comic_data" extra and otherwise by matching the "book_id"
 * string against titles in CollectionManager. It then fills the texts, up to three tag chips and
 * the cover. initView wires the back button, the collection toggle and an optional feed ad.
 * updateCollectionState keeps the button, icon and label in one selected state, and every
 * collection call is keyed on the comic's title.
 */
package com.renbera.mqhly.homepage

import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.mqhly.R
import com.renbera.mqhly.SerialConfig
import com.renbera.mqhly.ad.AdUtil
import com.renbera.mqhly.base.EngineActivity
import com.renbera.mqhly.databinding.ActivityComicDetailBinding
import com.renbera.mqhly.homepage.bean.HomeItemDataBean
import com.renbera.mqhly.utils.CollectionManager

class ComicDetailActivity : EngineActivity<ActivityComicDetailBinding>(R.layout.activity_comic_detail) {

    /**
     * Stays null when neither extra yields a comic; the views then keep their layout defaults and
     * the collection button does nothing.
     */
    private var comicData: HomeItemDataBean? = null

    override fun initData() {
        // 1. 优先从Intent获取完整数据对象
        comicData = intent.getParcelableExtra("comic_data")

        // 2. 兼容其他场景（如仅传递名称）
        if (comicData == null) {
            val comicName = intent.getStringExtra("book_id")
            comicData = comicName?.let {
                // Only comics already in the collection can be found this way, and the first one
                // whose title equals the extra is used.
                CollectionManager.getCollectedComics().find { it.title == comicName }
            }
        }

        // Every !! below relies on this early return.
        if (comicData == null) return

        // 3. 绑定所有数据
        binding.tvTitle.text = comicData!!.title
        binding.tvAuthor.text = "作者：${comicData!!.author}"
        binding.tvDesc.text = comicData!!.description

        // 绑定评分及统计数据
        binding.tvScore.text = "${comicData!!.rating}分"
        binding.tvFav.text = comicData!!.collectionCount
        binding.tvComment.text = comicData!!.readCount

        // 绑定作品信息
        binding.tvInfoStatus.text = "作品状态 ${comicData!!.updateStatus}"
        binding.tvInfoUpdateTime.text = "更新时间 ${comicData!!.updateSchedule}"
        binding.tvInfoLatestChapter.text = "最新章节 ${comicData!!.latestEpisode}"
        binding.tvInfoTags.text = "作品标签 ${comicData!!.tags.joinToString(" ")}"

        // 填充作品标签（最多3个，动态生成）
        binding.layoutTags.removeAllViews()
        comicData!!.tags.take(3).forEach { tag ->
            val tagView = TextView(this).apply {
                text = tag
                setTextColor(ContextCompat.getColor(this@ComicDetailActivity, R.color.red))
                textSize = 12f
                // These padding values and the margin below are raw pixels, while textSize 12f is
                // in sp.
                setPadding(16, 4, 16, 4)
                setBackgroundResource(R.drawable.bg_6_white)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, 12, 0)
                }
            }
            binding.layoutTags.addView(tagView)
        }

        // 绑定封面图
        Glide.with(this)
            .load(comicData!!.imageUrl)
            .placeholder(R.mipmap.ic_app)
            .error(R.mipmap.ic_app)
            .into(binding.ivCover)

        // 初始化收藏状态
        updateCollectionState(CollectionManager.isComicCollected(comicData!!.title))
    }

    override fun initView() {
        // 状态栏适配
        statusBarColor(ContextCompat.getColor(this, R.color.white))
        darkMode(true)

        // 返回按钮点击事件
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 加入收藏按钮点击事件（切换收藏/取消收藏）
        binding.btnCollection.setOnClickListener {
            comicData?.let {
                // Asks CollectionManager at tap time instead of reading the button's selected
                // state, so the toggle follows the stored collection.
                val isCollected = CollectionManager.isComicCollected(it.title)
                if (isCollected) {
                    CollectionManager.removeFromCollection(it.title)
                    Toast.makeText(this, "已取消收藏", Toast.LENGTH_SHORT).show()
                } else {
                    CollectionManager.addToCollection(it)
                    Toast.makeText(this, "已收藏", Toast.LENGTH_SHORT).show()
                }
                // Sets the UI from the negated earlier value rather than querying again, so it
                // assumes the add or remove just made took effect.
                updateCollectionState(!isCollected)
            }
        }

        // 广告加载
        if (SerialConfig.adFlag == 1) {
            AdUtil.requestFeedsAd(requireActivity(), binding.feedContainer)
        }
    }

    // 同步更新收藏状态
    private fun updateCollectionState(isCollected: Boolean) {
        // Button, icon and label are all flagged together so any selected-state resources on them
        // switch as one.
        binding.btnCollection.isSelected = isCollected
        binding.ivCollection.isSelected = isCollected
        binding.tvCollection.isSelected = isCollected
        binding.tvCollection.text = if (isCollected) "已收藏" else "收藏"
    }
}
