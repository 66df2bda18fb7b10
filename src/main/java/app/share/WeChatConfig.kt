package app.share

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.weltania.cloudmemory.RcApp

object WeChatConfig {
    /** The mini program version to open: the preview one in a debug build, else the release one. */
    fun getMiniProgramType(): Int =
        if (RcApp.isDebug()) WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW
        else WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
}
