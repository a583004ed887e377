/*
 * Holds integer codes for car-status handling: a base code of 80000 and, nested in RespCode, the
 * response codes whose comments describe dialogs and prompts. Most of them are negatives in a run
 * from -1000 to -1010, while three are positive: 118100, 118101 and 13004.
 */
package com.didi.sdk.business.core.carstatus

class CarStatusConstants {

    companion object {

        const val baseCode: Int = 80000
    }

    /**
     * Only groups constants, which callers reach as RespCode.name through the companion without an
     * instance.
     */
    class RespCode {

        companion object {

            /**
             * 下班收单干预弹框
             */
            const val endOffIntervene: Int = -1003

            /**
             * 开始收单干预弹框
             */
            const val startOffIntervene: Int = -1004

            /**
             * 开始收单占座提示
             */
            const val startOffOccupyError: Int = -1005

            /**
             * 开始收单封号弹框
             */
            const val accountBanned: Int = -1006

            /**
             * 开始收单人脸认证弹框
             */
            const val faceVerify: Int = -1007

            /**
             * 开始收单之前红包的交易失败
             */
            const val offlineRedEnvelopeError: Int = -1008

            /**
             * 乘客身份认证
             */
            const val needVerifyIdCard = -1009

            /**
             * 需要做下班操作
             */
            const val startOffError = -1000


            /**
             * Positive like needRecordPermission after it, so it does not overlap the negative
             * run.
             */
            const val needConfirmProtocol: Int = 118100

            /**
             * 司机需打开运行时能力权限
             */
            const val needRecordPermission: Int = 118101

            /**
             * Fills the gap between startOffError at -1000 and grabOrderNumIsZero at -1002.
             */
            const val offlineOrderBoomError: Int = -1001

            /**
             * 收车数为0的提示语
             */
            const val grabOrderNumIsZero = -1002

            /**
             * 司机备货中弹框提示
             */
            const val driverPreparation: Int = 13004

            /**
             * 版本号过低
             */
            const val versionLow: Int = -1010
        }
    }
}
