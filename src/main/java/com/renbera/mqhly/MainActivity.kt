/*
 * Hosts the three top-level screens behind a tab bar. Each title becomes a TabEntity with no
 * icons, and CommonTabLayout places the fragment at the same index in fl_container when its tab is
 * picked.
 */
package com.renbera.mqhly

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.renbera.mqhly.homepage.HomePageFragment
import com.renbera.mqhly.wiki.WikiFragment
import com.renbera.mqhly.work.WorkFragment

class MainActivity : AppCompatActivity() {

    private val tabTitles = listOf("首页", "资讯", "书架")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val tabs = tabTitles.mapTo(ArrayList<CustomTabEntity>()) { TabEntity(it, 0, 0) }
        // Order must match tabTitles, because tab i shows fragments[i]; MainActivityTest checks
        // this for indexes 0, 1 and 2.
        val fragments = arrayListOf<Fragment>(HomePageFragment(), WorkFragment(), WikiFragment())
        findViewById<CommonTabLayout>(R.id.tab_bar).setTabData(tabs, this, R.id.fl_container, fragments)
    }
}
