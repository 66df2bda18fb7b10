/*
 * Lets the user set a nickname and avatar before the main screen opens. logic() fills the form
 * from the stored user info and wires three clicks. Tapping the avatar asks for permissions and
 * opens the picture picker; the picked image is turned into a File, kept in file, and marks
 * isChangeIcon. Submit either goes straight on, when the stored profile is already complete and no
 * new picture was picked, or uploads the name and file, refreshes the stored user and only then
 * navigates.
 */
package com.weltania.cloudmemory.ui.me

import android.Manifest
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.base.BaseActivity
import com.weltania.cloudmemory.databinding.ActivitySetUserInfoBinding
import com.weltania.cloudmemory.ui.main.MainActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import click.lazyClick
import app.file.FileHelper
import app.file.PictureSelectLauncher
import app.file.UserInfoManager
import intent.IntentUtil
import app.util.ImageLoader
import app.util.ToastUtil
import java.io.File

class UserSetActivity : BaseActivity<ActivitySetUserInfoBinding>() {

    /**
     * Avatar picked on this screen; it stays null until the picker hands back a file, and it is
     * passed to updateUserInfo even when still null.
     */
    private var file: File? = null
    /**
     * Set only when a picked file is non-null, so that submitting uploads even if the stored
     * profile is already complete.
     */
    private var isChangeIcon: Boolean = false

    override fun getViewBinding(): ActivitySetUserInfoBinding {
        return ActivitySetUserInfoBinding.inflate(layoutInflater)
    }

    override fun logic() {
        val user = UserInfoManager.getUserInfo()
        user?.let {
            ImageLoader.getInstance().loadImage(
                binding.ivSetUser,
                it.avatar_photo_uri ?: "",
                100,
                R.drawable.icon_default_header
            )
            binding.etSetUser.setText(it.nickname ?: "")
        }

        binding.tvSetUserGo.lazyClick { submitUserInfo() }
        binding.ivSetUser.lazyClick { requestPermissionsAndPickAvatar() }
        binding.tvJump.lazyClick { navigateToMain() }
    }

    private fun submitUserInfo() {
        val user = UserInfoManager.getUserInfo()
        // Skip path: the stored avatar and nickname are both non-empty and no new picture was
        // picked; the text field is not read on this path.
        if ((user?.avatar_photo_uri?.isNotEmpty() == true)
            && (UserInfoManager.getUserInfo()?.nickname?.isNotEmpty() == true) && !isChangeIcon
        ) {
            navigateToMain()
        } else {
            // The name is trimmed, so a blank name with a picked file still submits, sending an
            // empty nickName.
            val userName = binding.etSetUser.text.toString().trim()
            if (userName.isEmpty() && file == null) {
                ToastUtil.showHint("请您设置昵称或者头像")
            } else {
                UserInfoManager.updateUserInfo(
                    this@UserSetActivity,
                    file,
                    hashMapOf("nickName" to userName)
                ) {
                    // Navigation happens only if both the update and the following refresh report
                    // success; otherwise the user stays on this screen.
                    if (it) {
                        // 请求成功.刷新当前用户
                        UserInfoManager.refresh(this@UserSetActivity) { success ->
                            if (success) {
                                navigateToMain()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun requestPermissionsAndPickAvatar() {
        val permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        PermissionX.init(this)
            .permissions(permissions)
            .request(object : RequestCallback {
                override fun onResult(
                    granted: Boolean,
                    grantedPermissions: List<String>,
                    deniedPermissions: List<String>
                ) {
                    // PermissionX reports granted as true only when every requested permission was
                    // allowed.
                    if (granted) {
                        PictureSelectLauncher.select(this@UserSetActivity) { photo ->
                            FileHelper.getFileByLuckMedia(photo) {
                                file = it
                                file?.let { fileValue ->
                                    isChangeIcon = true
                                    ImageLoader.getInstance().loadImage(
                                        binding.ivSetUser,
                                        fileValue,
                                        60,
                                        R.drawable.icon_default_header
                                    )
                                }

                            }
                        }
                    } else {
                        // Any denial closes this screen without opening the main screen.
                        ToastUtil.show("您未授于全部权限")
                        finish()
                    }
                }
            })
    }

    private fun navigateToMain() {
        startActivity(IntentUtil.buildIntent(this, MainActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from the main screen does not
        // return here.
        finish()
    }

}
