/*
 * Picks which of two text sets, HHPermissionConstants or KFPermissionConstants, the permission
 * texts come from, using the type in the Permission singleton's config. Each getter on the
 * companion calls isHhEnabled and then forwards to the getter of the same name on the chosen
 * holder. The last six getters are the exception and always forward to HHPermissionConstants.
 * Nothing is cached, so the config is read again on every call and a config change applies to the
 * next getter call. All getters are @JvmStatic and marked @HybridExport, so no caller needs an
 * instance.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.Permission
import hybrid.HybridExport

class PermissionTexts {

    /**
     * 获取统一的文案
     */
    companion object Texts {

        // 配置为空或类型不为 1 时使用 HH 文案
        @JvmStatic
        @HybridExport
        fun isHhEnabled(): Boolean {
            // The result comes from the safe call. With no config, ?.type is null, and null != 1
            // is true. Traced: type 1 gives false, so KF texts are used. Type 0 or 2 gives true,
            // so HH texts are used.
            return Permission.getInstance().getConfig()?.type != 1
        }

        /**
         * Each getter from here through getExplain calls isHhEnabled again instead of sharing one
         * check. A screen that reads several texts while the config's type moves between 1 and
         * another value can therefore show a mix of HH and KF strings.
         */
        @JvmStatic
        @HybridExport
        fun getTitle(): String {
            // Example: with type 1 this returns KFPermissionConstants.getTitle(). With a null
            // config or type 2 it returns HHPermissionConstants.getTitle().
            return if (isHhEnabled()) HHPermissionConstants.getTitle() else KFPermissionConstants.getTitle()
        }

        @JvmStatic
        @HybridExport
        fun getContent(): String {
            return if (isHhEnabled()) HHPermissionConstants.getContent() else KFPermissionConstants.getContent()
        }

        @JvmStatic
        @HybridExport
        fun getNote(): String {
            return if (isHhEnabled()) HHPermissionConstants.getNote() else KFPermissionConstants.getNote()
        }

        @JvmStatic
        @HybridExport
        fun getLink(): String {
            return if (isHhEnabled()) HHPermissionConstants.getLink() else KFPermissionConstants.getLink()
        }

        @JvmStatic
        @HybridExport
        fun getBack(): String {
            return if (isHhEnabled()) HHPermissionConstants.getBack() else KFPermissionConstants.getBack()
        }

        @JvmStatic
        @HybridExport
        fun getCaption(): String {
            return if (isHhEnabled()) HHPermissionConstants.getCaption() else KFPermissionConstants.getCaption()
        }

        @JvmStatic
        @HybridExport
        fun getNegative(): String {
            return if (isHhEnabled()) HHPermissionConstants.getNegative() else KFPermissionConstants.getNegative()
        }

        @JvmStatic
        @HybridExport
        fun getAlert(): String {
            return if (isHhEnabled()) HHPermissionConstants.getAlert() else KFPermissionConstants.getAlert()
        }

        @JvmStatic
        @HybridExport
        fun getHeading(): String {
            return if (isHhEnabled()) HHPermissionConstants.getHeading() else KFPermissionConstants.getHeading()
        }

        @JvmStatic
        @HybridExport
        fun getSettings(): String {
            return if (isHhEnabled()) HHPermissionConstants.getSettings() else KFPermissionConstants.getSettings()
        }

        @JvmStatic
        @HybridExport
        fun getSummary(): String {
            return if (isHhEnabled()) HHPermissionConstants.getSummary() else KFPermissionConstants.getSummary()
        }

        @JvmStatic
        @HybridExport
        fun getAnnounce(): String {
            return if (isHhEnabled()) HHPermissionConstants.getAnnounce() else KFPermissionConstants.getAnnounce()
        }

        @JvmStatic
        @HybridExport
        fun getTip(): String {
            return if (isHhEnabled()) HHPermissionConstants.getTip() else KFPermissionConstants.getTip()
        }

        @JvmStatic
        @HybridExport
        fun getDenied(): String {
            return if (isHhEnabled()) HHPermissionConstants.getDenied() else KFPermissionConstants.getDenied()
        }

        @JvmStatic
        @HybridExport
        fun getCancel(): String {
            return if (isHhEnabled()) HHPermissionConstants.getCancel() else KFPermissionConstants.getCancel()
        }

        @JvmStatic
        @HybridExport
        fun getGranted(): String {
            return if (isHhEnabled()) HHPermissionConstants.getGranted() else KFPermissionConstants.getGranted()
        }

        @JvmStatic
        @HybridExport
        fun getOnce(): String {
            return if (isHhEnabled()) HHPermissionConstants.getOnce() else KFPermissionConstants.getOnce()
        }

        @JvmStatic
        @HybridExport
        fun getSuccess(): String {
            return if (isHhEnabled()) HHPermissionConstants.getSuccess() else KFPermissionConstants.getSuccess()
        }

        @JvmStatic
        @HybridExport
        fun getIntro(): String {
            return if (isHhEnabled()) HHPermissionConstants.getIntro() else KFPermissionConstants.getIntro()
        }

        @JvmStatic
        @HybridExport
        fun getReason(): String {
            return if (isHhEnabled()) HHPermissionConstants.getReason() else KFPermissionConstants.getReason()
        }

        @JvmStatic
        @HybridExport
        fun getStatus(): String {
            return if (isHhEnabled()) HHPermissionConstants.getStatus() else KFPermissionConstants.getStatus()
        }

        @JvmStatic
        @HybridExport
        fun getBanner(): String {
            return if (isHhEnabled()) HHPermissionConstants.getBanner() else KFPermissionConstants.getBanner()
        }

        @JvmStatic
        @HybridExport
        fun getPrompt(): String {
            return if (isHhEnabled()) HHPermissionConstants.getPrompt() else KFPermissionConstants.getPrompt()
        }

        @JvmStatic
        @HybridExport
        fun getDialog(): String {
            return if (isHhEnabled()) HHPermissionConstants.getDialog() else KFPermissionConstants.getDialog()
        }

        @JvmStatic
        @HybridExport
        fun getClose(): String {
            return if (isHhEnabled()) HHPermissionConstants.getClose() else KFPermissionConstants.getClose()
        }

        @JvmStatic
        @HybridExport
        fun getHint(): String {
            return if (isHhEnabled()) HHPermissionConstants.getHint() else KFPermissionConstants.getHint()
        }

        @JvmStatic
        @HybridExport
        fun getPositive(): String {
            return if (isHhEnabled()) HHPermissionConstants.getPositive() else KFPermissionConstants.getPositive()
        }

        @JvmStatic
        @HybridExport
        fun getLabel(): String {
            return if (isHhEnabled()) HHPermissionConstants.getLabel() else KFPermissionConstants.getLabel()
        }

        @JvmStatic
        @HybridExport
        fun getWarning(): String {
            return if (isHhEnabled()) HHPermissionConstants.getWarning() else KFPermissionConstants.getWarning()
        }

        @JvmStatic
        @HybridExport
        fun getDescription(): String {
            return if (isHhEnabled()) HHPermissionConstants.getDescription() else KFPermissionConstants.getDescription()
        }

        @JvmStatic
        @HybridExport
        fun getMessage(): String {
            return if (isHhEnabled()) HHPermissionConstants.getMessage() else KFPermissionConstants.getMessage()
        }

        @JvmStatic
        @HybridExport
        fun getAction(): String {
            return if (isHhEnabled()) HHPermissionConstants.getAction() else KFPermissionConstants.getAction()
        }

        @JvmStatic
        @HybridExport
        fun getConfirm(): String {
            return if (isHhEnabled()) HHPermissionConstants.getConfirm() else KFPermissionConstants.getConfirm()
        }

        /**
         * This is the last getter that consults the config. When type is 1 it returns KF's explain
         * text, while getFooter below still returns HH's footer.
         */
        @JvmStatic
        @HybridExport
        fun getExplain(): String {
            return if (isHhEnabled()) HHPermissionConstants.getExplain() else KFPermissionConstants.getExplain()
        }

        /**
         * From here to the end, the getters skip isHhEnabled and always return HH texts. With type
         * 1, a screen that shows these next to the switching texts above gets KF strings beside HH
         * ones.
         */
        @JvmStatic
        @HybridExport
        fun getFooter(): String {
            return HHPermissionConstants.getFooter()
        }

        @JvmStatic
        @HybridExport
        fun getHelp(): String {
            return HHPermissionConstants.getHelp()
        }

        @JvmStatic
        @HybridExport
        fun getRationale(): String {
            return HHPermissionConstants.getRationale()
        }

        @JvmStatic
        @HybridExport
        fun getBody(): String {
            return HHPermissionConstants.getBody()
        }

        @JvmStatic
        @HybridExport
        fun getDetail(): String {
            return HHPermissionConstants.getDetail()
        }

        @JvmStatic
        @HybridExport
        fun getSubtitle(): String {
            // Like the five getters above it, this returns the HH subtitle whatever the config's
            // type is. It never calls Permission.getInstance(), so its result does not depend on
            // whether a config is set.
            return HHPermissionConstants.getSubtitle()
        }
    }
}
