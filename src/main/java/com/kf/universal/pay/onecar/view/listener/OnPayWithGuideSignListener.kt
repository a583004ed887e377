package com.kf.universal.pay.onecar.view.listener

import com.kf.universal.pay.sdk.method.model.SignGuideModel

/**
 * 扣费页选择某项支付方式，涉及免密签约引导
 */
interface OnPayWithGuideSignListener : OnPayMethodClickListener {

    /**
     * 展示签约引导
     */
    fun onSignGuideShow(signGuideModel: SignGuideModel)

    /**
     * 签约引导项被点击
     * @param isLast 是否为最后一项
     */
    fun onSignGuideClick(position: Int, guideModel: SignGuideModel, isLast: Boolean)
}
