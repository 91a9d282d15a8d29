/*
 * Checks that the tab bar starts on the home fragment and that clicking tabs 1 and 2 leaves
 * exactly the matching fragment visible in fl_container.
 */
package com.renbera.mqhly

import com.flyco.tablayout.CommonTabLayout
import com.renbera.mqhly.homepage.HomePageFragment
import com.renbera.mqhly.wiki.WikiFragment
import com.renbera.mqhly.work.WorkFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeAndTheTabBarSwitchesFragments() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabBar = activity.findViewById<CommonTabLayout>(R.id.tab_bar)
        // Filters on isHidden as well as the container id, so a fragment that is still in the
        // manager but hidden does not count as shown.
        fun shown() = activity.supportFragmentManager.fragments.filter { it.id == R.id.fl_container && !it.isHidden }.map { it.javaClass }

        assertEquals(listOf(HomePageFragment::class.java), shown())
        tabBar.clickTab(1)
        assertEquals(listOf(WorkFragment::class.java), shown())
        tabBar.clickTab(2)
        assertEquals(listOf(WikiFragment::class.java), shown())
    }
}
