/*
 * Plays a message voice clip given its URL, serving it from VoiceCache when present and otherwise
 * downloading it through VoiceDownloader and caching the bytes. The PlayVoiceListener set through
 * updatePlayVoiceListener gets the first chance to play; returning true stops the fallback to the
 * constructor's VoiceListener. Errors reach only the PlayVoiceListener, and a URL already being
 * downloaded is ignored, so repeated calls start no second fetch.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.VoicePlayApi.PlayVoiceCode
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.TextUtil

class VoicePlayer @JvmOverloads constructor(var listener: VoiceListener? = null) {

    private var mPlayVoiceListener: PlayVoiceListener? = null

    /**
     * 设置语音播放监听
     *
     * @param playVoiceListener
     */
    fun updatePlayVoiceListener(playVoiceListener: PlayVoiceListener) {
        this.mPlayVoiceListener = playVoiceListener
    }

    /**
     *
     * @param msgId 消息 ID
     * @param voiceUrl 语音播放地址
     * @param priority 播放优先级
     * @param extInfo 回调数据
     * @param isMemoryCache 是否使用内存缓存
     */
    @JvmOverloads
    fun playVoice(
        msgId: String? = null,
        voiceUrl: String?,
        @PlayVoiceCode priority: Int = 3,
        extInfo: String? = null,
        isMemoryCache: Boolean = true
    ) {
        //语音播放地址为空或者为空字符串
        if (TextUtil.isEmpty(voiceUrl)) {
            // The VoiceListener is not told about a missing URL; only the PlayVoiceListener, if
            // set, is.
            mPlayVoiceListener?.onPlayError()
            return
        }
        //如果在下载中，则不重复拉取
        if (VoiceCache.getInstance().isDownloading(voiceUrl)) return
        //如果已缓存，则取本地缓存播放，不发起网络请求
        if (VoiceCache.getInstance().isCached(voiceUrl)) {
            mPlayVoiceListener?.let {
                if (it.onPlayVoice(
                        voiceUrl,
                        msgId,
                        VoiceCache.getInstance().getCachePath(voiceUrl),
                        priority,
                        extInfo
                    )
                ) return
            }
            // Reached when no PlayVoiceListener is set or its onPlayVoice returned false; both
            // listeners get the local cache path rather than the bytes.
            listener?.playCachedVoice(voiceUrl, msgId, VoiceCache.getInstance().getCachePath(voiceUrl), priority, extInfo)
            return
        }
        //缓存开始下载，从网络拉取
        VoiceCache.getInstance().setStatus(voiceUrl, 1)
        val downloader = VoiceDownloader()
        val callback = object : NetRequestCallback<ByteArray> {
            // The messageId from the downloader is used as the cache key, the role voiceUrl plays
            // in the cached branch above.
            override fun onReceiveResponse(messageId: String?, data: ByteArray?) {
                //保存数据到缓存
                VoiceCache.getInstance().saveVoice(messageId, data, isMemoryCache)
                //更新下载状态
                VoiceCache.getInstance().updateStatus(messageId)
                //如果在待取消的列表中则不继续播放
                if (!VoiceCache.getInstance().isCancelled(messageId)) {
                    // Comparing with true treats a missing PlayVoiceListener like a false result,
                    // so the VoiceListener then plays the bytes; a cancelled download is still
                    // saved to the cache above.
                    if (mPlayVoiceListener?.onPlayVoice(
                            messageId,
                            msgId,
                            data,
                            priority,
                            extInfo
                        ) != true
                    ) {
                        listener?.playDownloadedVoice(
                            messageId,
                            msgId,
                            data,
                            priority,
                            extInfo
                        )
                    }
                }
                //更新下载状态
                VoiceCache.getInstance().updateStatus(messageId)
            }

            // Only the PlayVoiceListener learns of a failed download; nothing is saved to the
            // cache or played.
            override fun onReceiveError(msgId: String?, response: BaseNetResponse) {
                VoiceCache.getInstance().updateStatus(msgId)
                mPlayVoiceListener?.onPlayError()
            }
        }
        downloader.download(callback, voiceUrl!!)
    }
}
