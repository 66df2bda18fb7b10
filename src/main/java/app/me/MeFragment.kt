/*
 * Builds the account page: nickname, avatar, a storage-usage bar with "used/total" text, a banner
 * ad, and click targets for settings, agreements, feedback, help, VIP and logout. All displayed
 * account data comes from the UserInfoManager cache through bindUserInfo. initViews fetches that
 * cache first if it is empty, and onVisible rebinds every time the page is shown. The banner
 * helper is created at the end of initViews and destroyed in onDestroyView.
 */
package app.me

import ad.BannerAdHelper
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBindingFragment
import click.ViewLazyClickListener
import click.lazyClick
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.databinding.FragmentMeLayoutBinding
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.ui.login.LoginActivity
import com.weltania.cloudmemory.ui.main.MainActivity
import com.weltania.cloudmemory.ui.me.FeedbackActivity
import com.weltania.cloudmemory.ui.me.HelpActivity
import com.weltania.cloudmemory.ui.me.SetActivity
import com.weltania.cloudmemory.ui.me.UserSetActivity
import com.weltania.cloudmemory.ui.vip.VipActivity
import com.weltania.cloudmemory.ui.webview.CmmonWebViewActivity
import com.weltania.cloudmemory.widgets.dialog.CommonDialog
import app.file.UserInfoManager
import intent.IntentUtil
import app.util.FileSizeUtil
import app.util.ImageLoader
import app.util.LoginStateManager

class MeFragment : BaseBindingFragment<FragmentMeLayoutBinding>() {
    private val TAG = "FragmentMe"
    companion object {
        fun newInstance(): MeFragment {
            return MeFragment()
        }
    }

    /**
     * Kept so onDestroyView can release the ad; stays null until loadBannerAd runs.
     */
    private var bannerBDBanner: BannerAdHelper? = null

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd() {
        // 清除容器内已有的视图（避免重复添加）
        binding.flBannerAd.removeAllViews()
        // 创建横幅广告帮助类
        bannerBDBanner =
            BannerAdHelper(requireActivity(), binding.flBannerAd, "YOUR_BANNER_AD_ID", 20, 3, object : BannerAdHelper.BannerAdCallback {
                override fun onAdLoaded() {

                }

                override fun onAdClicked() {
                }

                override fun onAdError(errorCode: Int, errorMsg: String) {
                }

                override fun recordAdView(adSlotId: String) {
                }

                override fun onCountdownFinished() {
                }
            })
        // 加载并显示广告
        bannerBDBanner?.loadAd()
    }
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {
        // The logged-out branch resets every field to a placeholder, so the logout flow, which
        // calls this after clearing the cache, leaves no data from the previous account on screen.
        if (UserInfoManager.getUserInfo() == null) {
            binding.meTvNickName.setText("请登录")
            binding.meTvProgress.setProgress(0)
            binding.meTvSize.setText("0/0")
            binding.meIvHeader.setImageResource(R.drawable.icon_default_header)
        } else {
            UserInfoManager.getUserInfo()?.let {
                // Falls back to the account name when no nickname is set.
                binding.meTvNickName.setText(it.nickname ?: it.account)
                // Converting the used size to Float before dividing avoids integer division; for
                // example, 50 MB of 200 MB gives 0.25 × 100 = 25 percent.
                binding.meTvProgress.setProgress((it.current_space_size.toFloat() / it.total_space_size * 100).toInt())
                binding.meTvSize.setText("${FileSizeUtil.formatSize(it.current_space_size)}/${FileSizeUtil.formatSize(it.total_space_size)}")
                ImageLoader.getInstance().loadImage(binding.meIvHeader, it.avatar_photo_uri?:"", 100,R.drawable.icon_default_header)
            }
        }
    }

    /**
     * Rebinding here picks up whatever UserInfoManager holds now, for example after returning from
     * login or profile editing.
     */
    override fun onVisible() {
        super.onVisible()
        bindUserInfo()
    }

    override fun initViews() {
        super.initViews()
        if(UserInfoManager.getUserInfo() == null){
            // Requires the host activity to be MainActivity. The callback binds once loading
            // finishes, and the low-space dialog below is only considered when info was already
            // cached.
            UserInfoManager.loadUserInfo((getActivity() as MainActivity)){
                bindUserInfo()
            }
        }else{
            bindUserInfo()
           val userInfo =  UserInfoManager.getUserInfo()
            if(userInfo != null){
                // 剩余空间不足 10MB 时提示用户
                if(userInfo.total_space_size - userInfo.current_space_size <= 1024 * 1024 * 10 && userInfo.total_space_size> 0 && userInfo.current_space_size> 0){
                    CommonDialog.Builder(requireActivity())
                        .setTitle("温馨提示")
                        .setMessage("当前存储空间将满，您只可移除部分照片或续费会员来保证云储相册的正常使用")
                        .setCancelAble(false)
                        .setConfirmBtn("知道了", object : ViewLazyClickListener {
                            override fun onLazyClick(v: View) {
                            }
                        })
                        .build()
                        .show()
                }
            }

        }
        // Logout runs only after confirmation. It clears the cached user and the login state
        // first, so bindUserInfo shows the logged-out placeholders, then it opens LoginActivity
        // and finishes the host.
        binding.meTvLoginOut.lazyClick {
            CommonDialog.Builder(requireActivity())
                .setMessage(resources.getString(R.string.login_out_tip))
                .setCancelAble(false)
                .setCancelBtn("取消", null)
                .setConfirmBtn("确认退出", object : ViewLazyClickListener {
                    override fun onLazyClick(v: View) {
                        UserInfoManager.setUserInfo(null)
                        LoginStateManager.clearLoginState()
                        bindUserInfo()
                        activity?.startActivity(activity?.let { IntentUtil.buildIntent(it, LoginActivity::class.java) })
                        activity?.finish()
                    }
                })
                .setTitle("提示")
                .build()
                .show()
        }
        binding.meLlTop.lazyClick {

            // The top row opens profile settings for a logged-in user and the login screen
            // otherwise.
            if (LoginStateManager.isLogin()){
                activity?.startActivity(activity?.let {  IntentUtil.buildIntent(it, UserSetActivity::class.java) })
            }else{
                activity?.startActivity(activity?.let {  IntentUtil.buildIntent(it, LoginActivity::class.java) })
            }

        }

        binding.meLl01.lazyClick {
            activity?.startActivity(activity?.let { IntentUtil.buildIntent(it, SetActivity::class.java) })
        }

        // Both agreement pages are web pages under HttpManager.BASE_URL, opened in the shared
        // web-view activity.
        binding.meLl02.lazyClick {
            CmmonWebViewActivity.launch(requireActivity(),HttpManager.BASE_URL + "general/page/ugent.html",true)
        }
        binding.meLl03.lazyClick {
            CmmonWebViewActivity.launch(requireActivity(),HttpManager.BASE_URL + "general/page/private.html",true)
        }

        binding.meLl04.lazyClick {
            activity?.startActivity(activity?.let { IntentUtil.buildIntent(it, FeedbackActivity::class.java) })
        }
        binding.meIvVip.lazyClick {
            activity?.startActivity(activity?.let { IntentUtil.buildIntent(it, VipActivity::class.java) })
        }
        binding.meLlHelp.lazyClick {
            activity?.startActivity(activity?.let { IntentUtil.buildIntent(it, HelpActivity::class.java) })
        }
        // The ad is loaded after all click handlers are set; loadBannerAd clears the container
        // first, so repeated calls do not stack ads.
        loadBannerAd()
    }
    /**
     * Destroys the ad together with the view, because the container it was placed in goes away
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerBDBanner?.destroy()
    }

    /**
     * Passing false means the inflater does not attach the layout to the parent; the returned
     * binding supplies the fragment's view.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentMeLayoutBinding {
        return FragmentMeLayoutBinding.inflate(inflater, viewGroup, false)
    }
}
