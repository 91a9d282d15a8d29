/*
 * Shows one news item full screen, with a white status bar and dark icons, a fixed title, the
 * cover image and the article content, plus a back button that closes the screen.
 */
package com.renbera.mqhly.work

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.drake.statusbar.darkMode
import com.drake.statusbar.statusBarColor
import com.renbera.mqhly.R
import com.renbera.mqhly.databinding.ActivityWorkNewsDetailBinding

class WorkNewsDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWorkNewsDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWorkNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        statusBarColor(ContextCompat.getColor(this, R.color.white))
        darkMode(true)

        binding.tvTitleBar.text = "资讯详情"

        // 接收数据
        val newsData = intent.getSerializableExtra("news_data") as? WorkNewsItem
        newsData?.let {
            Glide.with(this)
                .load(it.imageUrl)
                .placeholder(R.mipmap.ic_app)
                .error(R.mipmap.ic_app)
                .into(binding.ivCover)

            binding.tvTitle.text = it.title
            binding.tvContent.text = it.content
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
    }
}
