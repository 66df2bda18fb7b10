/*
 * Collects a feedback text and a contact string, checks that both are filled in, and submits them
 * through UserViewModel's feedback call. logic wires the toolbar back icon and the confirm button
 * to onLazyClick, which routes by view id either to finish or to submitFeedback. The returned
 * result is observed with this activity as owner, and a successful reply closes the screen after a
 * short delay.
 */
package com.weltania.cloudmemory.ui.me

import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import click.ViewLazyClickListener
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivityFeedbackBinding
import com.weltania.cloudmemory.entity.PayOrderEntity
import com.weltania.cloudmemory.network.helper.NetHelper
import com.weltania.cloudmemory.network.request.RequestStatus
import com.weltania.cloudmemory.network.request.ResultData
import app.util.ThreadUtils
import app.util.ToastUtil
import app.file.viewmodel.UserViewModel

/**
 *   功能描述:用户反馈
 */
class FeedbackActivity: BaseActivity<ActivityFeedbackBinding>(), ViewLazyClickListener {
    override fun getViewBinding() = ActivityFeedbackBinding.inflate(layoutInflater)
    override fun logic() {
        binding.myFbBar.apply {
            toolbarTitleTv.text = "用户反馈"
            toolbarBackIv.setOnClickListener(this@FeedbackActivity)
        }

        binding.btnConfirm.setOnClickListener(this@FeedbackActivity)

    }

    override fun onLazyClick(v: View){
        when (v.id) {
            R.id.toolbarBackIv -> {
                finish()
            }

            R.id.btnConfirm->{
                submitFeedback()
            }
        }
    }

    private fun submitFeedback() {
        // Trimming first means input made only of whitespace counts as blank and is rejected
        // before any request is built.
        val content = binding.xdtFeedBook.text.toString().trim()
        if(content.isBlank())
        {
            ToastUtil.show("您还没有填写意见或者建议")
            return
        }

        val contact = binding.xdtPhone.text.toString().trim()
        if(contact.isBlank())
        {
            ToastUtil.show("您还未填联系方式")
            return
        }

        // Both values are non-blank at this point; the map keys become the field names of the
        // request body.
        val map = HashMap<String, Any>().apply {
            put("contact_information", contact)
            put("problem_description", content)
        }

        // If NetHelper gives no body, a failure toast is shown and no request is sent; the elvis
        // returns the Unit from ToastUtil.show.
        val requestBody = NetHelper.getRequestBody(map)?:return ToastUtil.show("提交失败，请您稍后重试")

        UserViewModel.getViewModel()
            .feedback(requestBody)
            .observe(this@FeedbackActivity, object : Observer<ResultData<PayOrderEntity>> {
                override fun onChanged(t: ResultData<PayOrderEntity>) {
                    when (t.requestStatus) {
                        RequestStatus.ERROR -> {
                            ToastUtil.show("网络出错了")
                        }

                        RequestStatus.SUCCESS -> {
                            Log.d("VVV:"," "+t.data)
                            // A SUCCESS status only means a reply arrived; the body's success flag
                            // decides the outcome. Null data counts as failure and shows the
                            // server message or a fallback text.
                            if(t.data?.success == true) {
                                ToastUtil.show("非常感谢，您的意见和建议我们已经收到")
                                // The 1000 ms delay lets the thank-you toast appear before finish
                                // closes the screen.
                                ThreadUtils.postDelayed({
                                    finish()
                                },1000)
                            }else {
                                ToastUtil.show(t.data?.message ?: "请求失败，请您稍后重试")
                            }
                        }
                        else -> {}
                    }
                }
            })
    }




}
