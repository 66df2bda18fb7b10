/*
 * Shows the help layout; its one action, the back arrow, closes the screen.
 */
package com.weltania.cloudmemory.ui.me

import click.lazyClick
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityHelpBinding

/** The help page; back closes it. */
class HelpActivity : BaseActivity<ActivityHelpBinding>() {

    override fun getViewBinding() = ActivityHelpBinding.inflate(layoutInflater)

    override fun logic() {
        binding.ivBack.lazyClick { finish() }
    }
}
