/*
 * Feeds a RecyclerView with news rows and, when SerialConfig.adFlag is 1, one feed-ad row at the
 * top. getItemViewType, getItemCount and onBindViewHolder each read adFlag afresh and shift news
 * positions by one to make room for the ad, so all three rely on the same offset rule. Row taps go
 * out through onItemClickListener, and updateData swaps the whole list and redraws every row.
 */
package com.renbera.mqhly.work

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.csdn.roundview.RoundFrameLayout
import com.renbera.mqhly.R
import com.renbera.mqhly.SerialConfig
import com.renbera.mqhly.ad.AdUtil
import android.view.View

class WorkNewsAdapter(
    private var dataList: List<WorkNewsItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_NEWS = 0
        private const val TYPE_AD = 1
        private const val AD_POSITION = 0
    }

    var onItemClickListener: ((WorkNewsItem) -> Unit)? = null

    // 判断当前位置是新闻还是广告
    override fun getItemViewType(position: Int): Int {
        // Only position 0 becomes the ad, and only while adFlag is 1; any other flag value means
        // no ad row.
        return if (SerialConfig.adFlag == 1 && position == AD_POSITION) {
            TYPE_AD
        } else {
            TYPE_NEWS
        }
    }

    // 创建不同类型的ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feed_ad, parent, false)
            AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_work_news, parent, false)
            NewsViewHolder(view)
        }
    }

    // 绑定数据
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdViewHolder -> {
                // The ad request needs an Activity; if the item's context is not one, the ad
                // container is left empty.
                val activity = holder.itemView.context as? Activity
                activity?.let {
                    AdUtil.requestFeedsAd(it, holder.feedContainer)
                }
            }
            is NewsViewHolder -> {
                // Maps the adapter position back into dataList: with the ad on and three news
                // items, positions 1 to 3 read indices 0 to 2.
                val realPosition = if (SerialConfig.adFlag == 1 && position > AD_POSITION) position - 1 else position
                val item = dataList[realPosition]

                // 绑定新闻数据
                Glide.with(holder.itemView.context)
                    .load(item.imageUrl)
                    .placeholder(R.mipmap.ic_app)
                    .error(R.mipmap.ic_app)
                    .into(holder.ivCover)

                holder.tvTag.text = item.tag
                holder.tvTitle.text = item.title
                holder.tvDetail.text = item.detail
                holder.tvDate.text = item.date

                // 点击事件
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(item)
                }
            }
        }
    }

    // 总条数 = 新闻数量 + （开启广告才+1）
    override fun getItemCount(): Int {
        // 开启广告时：列表总长度 = 数据长度 + 1
        // 关闭广告时：仅数据长度
        return if (SerialConfig.adFlag == 1) dataList.size + 1 else dataList.size
    }

    /**
     * notifyDataSetChanged rebinds every row, which also sends a new ad request for the ad row
     * while it is shown.
     */
    fun updateData(newList: List<WorkNewsItem>) {
        this.dataList = newList
        notifyDataSetChanged()
    }

    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
        val tvTag: TextView = itemView.findViewById(R.id.tvTag)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvDetail: TextView = itemView.findViewById(R.id.tvDetail)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val feedContainer: RoundFrameLayout = itemView.findViewById(R.id.feed_container)
    }
}
