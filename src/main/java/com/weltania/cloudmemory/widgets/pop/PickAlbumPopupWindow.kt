/*
 * showPop stores the resource codes and the callback, reloads the album list, and shows the popup
 * at the bottom only when it is not showing yet, dimming the activity. Tapping an album sends
 * those codes with its album_code to the bind request; on success the popup dismisses and then
 * runs the callback. The create dialog sends a trimmed name and reloads the list on success. Every
 * request answers as LiveData stages observed with the activity as owner.
 */
package com.weltania.cloudmemory.widgets.pop

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.liveData
import app.file.viewmodel.FileViewModel
import app.file.viewmodel.PictureFetch
import app.file.viewmodel.ResourceBindCoroutine
import app.util.ImageLoader
import app.util.ScreenUtils
import app.util.ToastUtil
import click.lazyClick
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.databinding.DialogAlbumBinding
import com.weltania.cloudmemory.databinding.PopPickerUploadAlbumBinding
import com.weltania.cloudmemory.databinding.PopPickerUploadAlbumItemBinding
import com.weltania.cloudmemory.entity.PictureCategoryEntity
import com.weltania.cloudmemory.network.helper.NetHelper
import com.weltania.cloudmemory.network.request.RequestStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bottom popup that files cloud resources into an album: it lists the member's albums, binds the
 * resources to the one tapped, and creates a new album from a name.
 */
class PickAlbumPopupWindow(private val activity: AppCompatActivity) : PopupWindow(activity) {

    private val binding = PopPickerUploadAlbumBinding.inflate(activity.layoutInflater)
    /**
     * Copied in showPop, so later changes to the caller's list don't reach the bind request.
     */
    private var resourceCodes: List<String> = emptyList()
    /**
     * A no-op until showPop sets it; only a successful bind calls it.
     */
    private var onBound: () -> Unit = {}

    init {
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.Animation_Bottom_Dialog
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        isFocusable = true
        isOutsideTouchable = true
        binding.ivPickerClose.lazyClick { dismiss() }
        binding.llPopAlbumCreate.lazyClick { showCreateDialog() }
    }

    /** Shows the albums at the bottom of [view]'s window; [onBound] runs once the resources are in one. */
    fun showPop(view: View, codes: List<String>, onBound: () -> Unit) {
        // Codes and callback are replaced even while the popup is showing, so the latest call's
        // values are used.
        resourceCodes = codes.toList()
        this.onBound = onBound
        loadAlbums()
        // A second call while showing only refreshes the list and skips the dimming.
        if (isShowing) return
        showAtLocation(view, Gravity.BOTTOM, 0, 0)
        ScreenUtils.setBackgroundAlpha(activity, 0.5f)
    }

    private val viewModel: FileViewModel
        get() = FileViewModel.viewModelProvider.get(FileViewModel::class.java)

    /** Fills the list with the server's albums; a failed query leaves it empty and says so. */
    private fun loadAlbums() {
        // A new scope each call, not tied to the popup or the activity; a failed fetch is caught,
        // toasted and turned into null.
        CoroutineScope(Dispatchers.Main).launch {
            val albums = runCatching { PictureFetch().data }
                .onFailure { ToastUtil.show(activity.getString(R.string.preview_network_error)) }
                .getOrNull()
            // Old items are removed only after the fetch, so the list stays filled while it runs,
            // and a failed fetch leaves it empty.
            binding.llPopAlbum.removeAllViews()
            // Null entries and albums without a code are left out, so every item shown has a code
            // to bind to.
            albums?.filterNotNull()?.filter { !it.album_code.isNullOrEmpty() }?.forEach { addAlbumItem(it) }
        }
    }

    private fun addAlbumItem(album: PictureCategoryEntity.DataBean) {
        val item = PopPickerUploadAlbumItemBinding.inflate(activity.layoutInflater, binding.llPopAlbum, false)
        item.tvPopTitle.text = album.album_name
        ImageLoader.getInstance().loadImage(item.ivPopCover, album.album_cover_uri, 0, R.drawable.ic_pic_default)
        // loadAlbums adds only albums with a non-empty code, so the empty fallback is not reached
        // from there.
        item.root.lazyClick { bindToAlbum(album.album_code ?: "") }
        binding.llPopAlbum.addView(item.root)
    }

    private fun bindToAlbum(albumCode: String) {
        val body = NetHelper.getRequestBody(
            hashMapOf<String, Any>("album_code" to albumCode, "resource_code_list" to resourceCodes)
        ) ?: return ToastUtil.show(activity.getString(R.string.preview_network_error))
        val vm = viewModel
        // The block runs once the activity observes; each tap builds a new LiveData and runs the
        // block again.
        liveData { ResourceBindCoroutine(vm, body) }.observe(activity) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> if (result.data?.success == true) {
                    ToastUtil.show(activity.getString(R.string.preview_album_added))
                    // dismiss runs before onBound, so the callback sees the popup already closed.
                    dismiss()
                    onBound()
                } else {
                    ToastUtil.show(result.data?.message ?: activity.getString(R.string.preview_network_error))
                }
                RequestStatus.ERROR -> ToastUtil.show(activity.getString(R.string.preview_network_error))
                else -> {}
            }
        }
    }

    /** Asks for a name and creates the album; the list then shows it. */
    private fun showCreateDialog() {
        val dialogBinding = DialogAlbumBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity).apply { setContentView(dialogBinding.root) }
        dialogBinding.ivAlbumClose.lazyClick { dialog.dismiss() }
        dialogBinding.tvAlbumConfirm.lazyClick {
            val name = dialogBinding.etAlbum.text.toString().trim()
            // An empty or all-space name stops here with a toast, and the dialog stays open.
            if (name.isEmpty()) return@lazyClick ToastUtil.show(activity.getString(R.string.preview_album_name_empty))
            val body = NetHelper.getRequestBody(hashMapOf<String, Any>("album_name" to name))
                ?: return@lazyClick ToastUtil.show(activity.getString(R.string.preview_network_error))
            viewModel.albumCreate(body).observe(activity) { result ->
                when (result.requestStatus) {
                    RequestStatus.SUCCESS -> if (result.data?.success == true) {
                        dialog.dismiss()
                        // The reload lists the new album with the others, and the popup stays open
                        // for a tap on it.
                        loadAlbums()
                    } else {
                        ToastUtil.show(result.data?.message ?: activity.getString(R.string.preview_network_error))
                    }
                    RequestStatus.ERROR -> ToastUtil.show(activity.getString(R.string.preview_network_error))
                    else -> {}
                }
            }
        }
        dialog.show()
    }
}
