/*
 * Shows the account-deletion terms and deletes the account only after the user ticks the agreement
 * radio button and then confirms in a non-cancelable warning dialog. logic sets the description
 * text and attaches all the handlers. While the box is unticked, the main button only shows a
 * toast. Once it is ticked, the dialog's continue button calls UserInfoManager.destroyAccount.
 * Only a true result clears the stored login state, opens LoginActivity, removes MainActivity and
 * SetActivity from ActivityStack and finishes this screen.
 */
package com.weltania.cloudmemory.ui.me

import android.view.View
import app.file.UserInfoManager
import app.util.LoginStateManager
import app.util.ToastUtil
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityDestroyAccountBinding
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.ui.login.LoginActivity
import com.weltania.cloudmemory.ui.main.MainActivity
import com.weltania.cloudmemory.ui.webview.CmmonWebViewActivity
import com.weltania.cloudmemory.widgets.dialog.CommonDialog
import com.weltania.cloudmemory.base.ActivityStack
import intent.IntentUtil
import click.ViewLazyClickListener
import click.lazyClick

class DestroyActivity : BaseActivity<ActivityDestroyAccountBinding>() {
    override fun getViewBinding(): ActivityDestroyAccountBinding {
        return ActivityDestroyAccountBinding.inflate(layoutInflater)
    }

    override fun logic() {
        binding.tvDestroyDesc.text =
            "1.数据风险已知悉\n账号一旦注销，您在云储相册内的数据将无法找回\n2.账号财产已结清\n没有资产、欠款、未结清的资金和虚拟权益本账号及通过本账号接入的第三方中没有未完成或存在争议的服务\n3.帐号处于安全状态\n帐号处于正常使用状态，无被盗用风险\n4.帐号权限解除\n帐号处于正常使用状态，无被盗用风险\n5.帐号无任何纠纷，包括投诉举报"
        binding.ivBack.lazyClick {
            finish()
        }
        binding.tvDestroyPolicy.lazyClick {
            CmmonWebViewActivity.launch(
                this,
                HttpManager.BASE_URL + "general/page/logoff.html", true
            )
        }
        binding.destroyGo.lazyClick {
            if (binding.rbDestroy.isChecked) {
                // The dialog cannot be dismissed by cancelling. Its cancel slot carries the
                // continue-deleting action, while its confirm slot, given a null listener,
                // abandons the deletion.
                CommonDialog.Builder(this)
                    .setMessage(resources.getString(R.string.destroy_warning)).setCancelAble(false)
                    .setCancelBtn("继续注销",
                        object : ViewLazyClickListener {
                            override fun onLazyClick(v: View) {
                                UserInfoManager.destroyAccount(this@DestroyActivity) {
                                    // On a false result nothing here runs: no state is cleared and
                                    // this screen stays open.
                                    if (it) {
                                        // Login state is cleared before any navigation, so every
                                        // later step runs with the user already logged out.
                                        LoginStateManager.clearLoginState()
                                        startActivity(
                                            IntentUtil.buildIntent(
                                                this@DestroyActivity,
                                                LoginActivity::class.java
                                            )
                                        )
                                        // ActivityStack entries are addressed by simple class
                                        // name, so these keys must match the names under which the
                                        // two activities were registered.
                                        ActivityStack.get()
                                            .remove(MainActivity::class.java.simpleName)
                                        ActivityStack.get()
                                            .remove(SetActivity::class.java.simpleName)
                                        finish()
                                    }
                                }
                            }

                        })
                    .setConfirmBtn("放弃注销", null).setTitle("警告").build().show()
            } else {
                ToastUtil.showInfo("请您先阅读并同意注销协议")
            }
        }
        // Only the look of destroyGo changes here. The click handler reads isChecked again at tap
        // time, so the agreement check does not depend on this listener.
        binding.rbDestroy.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.destroyGo.setBackgroundResource(R.drawable.gradient_login_btn)
            } else {
                binding.destroyGo.setBackgroundResource(R.drawable.background_login_gray)
            }
        }
    }

}
