/*
 * Settings screen whose back, change-phone and remove-account rows each finish it. The latter two
 * first open LoginActivity or DestroyActivity.
 */
package com.weltania.cloudmemory.ui.me

import android.content.Intent
import click.lazyClick
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivitySettingBinding
import com.weltania.cloudmemory.ui.login.LoginActivity

class SetActivity: BaseActivity<ActivitySettingBinding>() {
    override fun getViewBinding()= ActivitySettingBinding.inflate(layoutInflater)
    override fun logic() {
        binding.ivBack.lazyClick{
            finish()
        }

        binding.llChangePhone.lazyClick{
            startActivity(Intent(this@SetActivity,LoginActivity::class.java))
            // Finishing here removes settings from the back stack, so leaving the login screen
            // does not return here.
            finish()
        }

        binding.llRemoveAccount.lazyClick{
            startActivity(Intent(this@SetActivity,DestroyActivity::class.java))
            finish()
        }

    }
}
