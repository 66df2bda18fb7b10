/*
 * Asks the server for the VIP goods when the screen opens and, on success, gives them to a pager
 * that builds each page from its position. Each page is a year or a month card, filled with the
 * item's name and price and the stored member's name and avatar. The pay button reads the pager's
 * current position, so the goods paid for are the card shown at that moment. The order the server
 * returns goes to WeChatShareUtils.sendPayRequest; refusals and network errors only show a toast.
 */
package com.weltania.cloudmemory.ui.vip

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.file.UserInfoManager
import app.file.viewmodel.UserViewModel
import app.share.WeChatShareUtils
import app.util.ImageLoader
import app.util.ToastUtil
import click.lazyClick
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.bean.GoodsBean
import com.weltania.cloudmemory.databinding.ActivityVipBinding
import com.weltania.cloudmemory.databinding.ItemPagerMonthBinding
import com.weltania.cloudmemory.databinding.ItemPagerYearBinding
import com.weltania.cloudmemory.network.helper.NetHelper
import com.weltania.cloudmemory.network.request.RequestStatus

/**
 * The VIP goods, one page each (a year's goods on the year card, others on the month card), with
 * the member's name and avatar; pay needs the agreement checked, then orders the shown goods and
 * hands the order to WeChat.
 */
class VipActivity : BaseActivity<ActivityVipBinding>() {

    /**
     * Empty until the goods arrive, so pay before then finds no item and says there is none to
     * buy.
     */
    private var goods: List<GoodsBean.DataBean> = emptyList()

    override fun getViewBinding() = ActivityVipBinding.inflate(layoutInflater)

    override fun logic() {
        binding.vipBack.lazyClick { finish() }
        // A tap on flVipPolicyRb flips the box, whatever state it is in.
        binding.flVipPolicyRb.setOnClickListener {
            binding.vipPolicyRb.isChecked = !binding.vipPolicyRb.isChecked
        }
        binding.tvPayBtn.lazyClick { pay() }
        UserViewModel.getViewModel().getGoods().observe(this) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val data = result.data?.data
                    if (result.data?.success == true && data != null) showGoods(data)
                    else ToastUtil.show(result.data?.message ?: "获取会员商品失败")
                }
                RequestStatus.ERROR -> ToastUtil.show("网络出错了")
                else -> {}
            }
        }
    }

    private fun showGoods(list: List<GoodsBean.DataBean>) {
        // Kept in the field so the adapter and pay read the same list.
        goods = list
        binding.vpZoom.adapter = object : PagerAdapter() {
            override fun getCount() = goods.size

            // instantiateItem returns the page view itself, so the key object and the view are one
            // and the same.
            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = goodsPage(container, goods[position])
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }

    private fun goodsPage(container: ViewGroup, item: GoodsBean.DataBean): View =
        if (item.goods_name?.contains("年") == true) {
            ItemPagerYearBinding.inflate(layoutInflater, container, false).run {
                fill(item, tvTip01, tvVipMoney, vipUserName, vipUserHeader)
                root
            }
        } else {
            ItemPagerMonthBinding.inflate(layoutInflater, container, false).run {
                fill(item, tvTip01, tvVipMoney, vipUserName, vipUserHeader)
                root
            }
        }

    private fun fill(item: GoodsBean.DataBean, name: TextView, price: TextView, user: TextView, header: ImageView) {
        val member = UserInfoManager.getUserInfo()
        name.text = item.goods_name
        price.text = "¥${item.goods_price}"
        // Nickname first, then account, then the not-logged-in text when no member is stored.
        user.text = member?.nickname ?: member?.account ?: "未登录"
        ImageLoader.getInstance().loadImage(header, member?.avatar_photo_uri, 100, R.drawable.icon_default_header)
    }

    private fun pay() {
        if (!binding.vipPolicyRb.isChecked) {
            ToastUtil.showInfo("请您先阅读并同意会员服务协议")
            return
        }
        // getOrNull covers an empty list or a position past its end; returning ToastUtil.show's
        // result just leaves pay.
        val item = goods.getOrNull(binding.vpZoom.currentItem) ?: return ToastUtil.show("暂无可购买的会员")
        val body = NetHelper.getRequestBody(mapOf("goods_code" to item.goods_code))
            ?: return ToastUtil.show("下单失败，请您稍后重试")
        UserViewModel.getViewModel().payOrder(body).observe(this) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    val order = result.data?.data
                    // A success flag without an order body falls to the toast, with the server's
                    // message if there is one.
                    if (result.data?.success == true && order != null) WeChatShareUtils.sendPayRequest(order)
                    else ToastUtil.show(result.data?.message ?: "下单失败，请您稍后重试")
                }
                RequestStatus.ERROR -> ToastUtil.show("网络出错了")
                else -> {}
            }
        }
    }
}
