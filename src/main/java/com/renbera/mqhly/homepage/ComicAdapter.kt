/*
 * Shows a list of comic beans in a RecyclerView and, when SerialConfig.adFlag is 1 and the list
 * has at least AD_POSITION items, adds one feed-ad row at adapter position AD_POSITION.
 * getItemCount and getItemViewType decide where that extra row sits, and onBindViewHolder maps the
 * positions after it back onto dataList so every comic is still shown. Comic rows load their cover
 * with Glide and report taps through the listener given to setOnItemClickListener, while the ad
 * row hands its container to AdUtil. updateData swaps the whole list and redraws every row.
 */
package com.renbera.mqhly.homepage

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.csdn.roundview.RoundFrameLayout
import com.renbera.mqhly.R
import com.renbera.mqhly.SerialConfig
import com.renbera.mqhly.ad.AdUtil
import com.renbera.mqhly.homepage.bean.HomeItemDataBean

class ComicAdapter(
    private var dataList: List<HomeItemDataBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_COMIC = 0  // 普通漫画项
        private const val TYPE_AD = 1     // 广告项
        /**
         * Zero-based, so the ad becomes the fourth row.
         */
        private const val AD_POSITION = 3 // 广告插入位置
    }

    override fun getItemViewType(position: Int): Int {
        // 判断是否要显示广告
        return if (SerialConfig.adFlag == 1 && position == AD_POSITION) {
            TYPE_AD
        } else {
            TYPE_COMIC
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            // 加载广告布局
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feed_ad, parent, false)
            AdViewHolder(view)
        } else {
            // 加载普通漫画布局
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_fragment, parent, false)
            ComicViewHolder(view)
        }
    }

    // 漫画点击事件
    interface OnItemClickListener {
        fun onItemClick(item: HomeItemDataBean)
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    // 绑定数据
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            // 绑定漫画数据
            is ComicViewHolder -> {
                // 过滤掉广告占位（仅显示漫画数据）
                // Positions after the ad slot shift back by one so the ad hides no comic. With the
                // ad on and 10 comics, position 3 is the ad, 4 shows dataList[3] and 10 shows
                // dataList[9].
                val adjustedPosition = if (SerialConfig.adFlag == 1 && position > AD_POSITION) {
                    position - 1
                } else {
                    position
                }
                val bean = dataList[adjustedPosition]
                Glide.with(holder.itemView.context)
                    .load(bean.imageUrl)
                    .placeholder(R.mipmap.ic_app)
                    .error(R.mipmap.ic_app)
                    .into(holder.ivBg)
                holder.tvName.text = bean.title
                holder.tvType.text = bean.episode
                // The lambda reads onItemClickListener only when tapped, so a listener set after
                // binding still gets clicks, and with none set a tap does nothing.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(bean)
                }
            }

            // 广告
            is AdViewHolder -> {
                // If the view's context is not an Activity, no ad is requested and the container
                // stays as inflated.
                val currentActivity = holder.itemView.context as? Activity
                if (currentActivity != null) {
                    // Runs on every bind of the ad row, including each time it scrolls back into
                    // view.
                    AdUtil.requestFeedsAd(currentActivity, holder.feedContainer)
                }
            }
        }
    }

    // 返回总数量：漫画数量 + 广告占位（显示广告且数据足够覆盖广告位置时多1）
    override fun getItemCount(): Int {
        // Example with the ad on: 10 comics give 11 rows, while 2 comics give 2 rows because that
        // list cannot reach the ad slot.
        return if (SerialConfig.adFlag == 1 && dataList.size >= AD_POSITION) dataList.size + 1 else dataList.size
    }

    // 更新数据
    fun updateData(newList: List<HomeItemDataBean>) {
        // Keeps the passed list itself, so later changes the caller makes to it show up at the
        // next notify.
        dataList = newList
        notifyDataSetChanged()
    }

    // viewholder
    class ComicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBg: ImageView = itemView.findViewById(R.id.iv_bg)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvType: TextView = itemView.findViewById(R.id.tv_type)
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val feedContainer: RoundFrameLayout = itemView.findViewById(R.id.feed_container)
    }
}
