package com.weltania.cloudmemory.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.me.MeFragment
import click.lazyClick
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityMainBinding

/** The launcher: a pager of the app's tabs, of which the Me tab is here, and the bottom bar. */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    private val pages: List<Fragment> = listOf(MeFragment.newInstance())

    override fun getViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    override fun logic() {
        binding.mainViewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = pages.size
                override fun getItem(position: Int) = pages[position]
            }
        // The Me tab is the one page here, so its icon shows as the selected tab.
        binding.mainInclude.ivItemPerson.isSelected = true
        binding.mainInclude.rlMainPerson.lazyClick {
            binding.mainViewPager.currentItem = pages.indexOfFirst { it is MeFragment }
        }
    }
}
