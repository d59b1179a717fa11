/*
 * Builds the user's "mine" page: a feed ad, a VIP button, a login header and a five-row settings
 * list fed from minetablist through MineTabAdapter. initView wires all of it once. onResume
 * refreshes the header's login text every time the page returns to the front, and onDestroy
 * releases the ad. Row clicks are dispatched by position, so the order of minetablist must match
 * the when branches in initAdapter.
 */
package com.torvato.module_home.fragment.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.user.UserInfoUtils
import com.torvato.lib_base.utils.BaseCommonDialog
import com.torvato.lib_base.utils.BaseLoadProgressDialog
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.utils.MmkvUtils
import com.torvato.lib_base.viewModel.BaseViewModel
import com.torvato.module_home.R
import com.torvato.module_home.databinding.FragmentMineBinding
import com.torvato.module_home.fragment.adapter.MineTabAdapter
import com.torvato.module_setting.activity.ModuleSettingAboutActivity
import com.torvato.module_setting.activity.ModuleSettingOpinionActivity
import com.torvato.module_setting.activity.ModuleSettingPrivacyManageActivity
import com.torvato.module_setting.activity.ModuleSettingWebViewActivity

class MineFragment : BaseMvvmFragment<FragmentMineBinding, BaseViewModel>() {

    /**
     * Rows in order: privacy settings, clear cache, contact support, about us, feedback.
     */
    var minetablist: MutableList<Pair<Int, String>> = mutableListOf(
            Pair(R.mipmap.a_wode_ban_8, "隐私设置"),
            Pair(R.mipmap.a_wode_ban_9, "清理缓存"),
            Pair(R.mipmap.a_wode_ban_10, "联系客服"),
            Pair(R.mipmap.a_wode_ban_11, "关于我们"),
            Pair(R.mipmap.a_wode_ban_14, "意见反馈")
    )

    override fun initLayout(): Int {
        return R.layout.fragment_mine
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        initAdapter()
    }

    private fun initAdapter() {

        AdUtils.getInstance().loadInformationFlowAd(mContext, binding.flLayoutAd)

        binding.ivOpenVip.setOnClickListener {
            ARouter.getInstance().build("/user/route/ModuleUserMemberCenterActivity").navigation()
        }
        // Login state is checked at tap time. Logged-in users go to the user info page and
        // everyone else goes to the login page.
        binding.clLogin.setOnClickListener {
            if (UserInfoUtils.getInstance().isLogin){
                ARouter.getInstance().build("/user/route/ModuleUserInfoActivity").navigation()
            }else{
                ARouter.getInstance().build("/user/route/ModuleUserLoginActivity").navigation()
            }
        }

        val adapter = MineTabAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        adapter.setNewData(minetablist)

        // A position outside 0–4 matches no branch, so the click does nothing.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                //隐私设置
                0 -> {
                    navigateTo(ModuleSettingPrivacyManageActivity::class.java)

                }
                //清理缓存
                1 -> {
                    clearCache()
                }
                //联系客服
                2 -> {
                    // The URL is USER_SERVICE_URL followed by &name=APP_NAME(APPLICATION_ID). For
                    // a logged-in user, &desc=phone(id) is appended, giving for example
                    // ...&name=Name(pkg)&desc=phone(7).
                    var url = AppConfig.USER_SERVICE_URL + "&name=" + AppConfig.APP_NAME + "(" + AppConfig.APPLICATION_ID + ")"
                    if (UserInfoUtils.getInstance().isLogin) {
                        url += "&desc=" + UserInfoUtils.getInstance().userInfoEntity.phone + "(" + UserInfoUtils.getInstance().userInfoEntity.id + ")"
                    }
                    val bundle = Bundle()
                    bundle.putString("webViewTitle", "联系客服")
                    bundle.putString("webViewUrl", url)
                    navigateToWithBundle(ModuleSettingWebViewActivity::class.java, bundle)
                }
                //关于我们
                3 -> {
                    navigateTo(ModuleSettingAboutActivity::class.java)
                }
                //意见反馈
                4 -> {
                    navigateTo(ModuleSettingOpinionActivity::class.java)
                }
            }
        }
    }

    /**
     * The wait dialog only appears after the user confirms. Cancel just closes the confirm dialog.
     */
    private fun clearCache() {
        //清除缓存
        val commonDialog= BaseCommonDialog(mContext)
        val waitDialog = BaseLoadProgressDialog(mContext, "请等待...")
        commonDialog.setTitle("清除缓存")
        commonDialog.setMessage("你确定要清除缓存吗？")
                .setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
                    override fun onPositiveClick() {
                        commonDialog.dismiss()
                        waitDialog.show()
                        waitDialog.dismiss()
                    }

                    override fun onNegativeClick() {
                        commonDialog.dismiss()
                    }
                }).show()
        // Sized after show() so the size applies to the displayed window. On a 1080 px wide
        // screen, for example, the dialog is 880 px wide and its height wraps the content.
        commonDialog.window!!.setLayout(BaseUtils.getScreenWidth(mContext)-200,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the feed ad started in initAdapter so it does not outlive the fragment.
        AdUtils.getInstance().destroyInformationFlowAd()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so the header reflects a login or logout done on another screen.
        getUserInfo()
    }

    /**
     * tvKt shows 已登录 (logged in) if a user entity exists or MMKV holds a non-empty
     * USER_LOGIN_NAME. It shows 未登录 (not logged in) only when both are absent.
     */
    private fun getUserInfo() {
        if (UserInfoUtils.getInstance().getUserInfoEntity() != null) {
            binding.tvName.text = "秃头少女2号"
            binding.tvKt.text = "已登录"
        } else {
            if (!TextUtils.isEmpty(MmkvUtils.get("USER_LOGIN_NAME",""))){
                binding.tvName.text = "秃头少女2号"
                binding.tvKt.text = "已登录"
            }else{
                binding.tvName.text = "秃头少女2号"
                binding.tvKt.text = "未登录"
            }
        }
    }

}
