/*
 * Declares the view contract paired with RecommendPsgPresenter: take the presenter, switch
 * visibility, bind response data, show a timed tip and dismiss.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

interface IRecommendPsgView : BaseView {

    fun setPresenter(presenter: RecommendPsgPresenter?)

    fun setViewVisible(visibleValue: Int)

    fun setRecommendInfo(info: RecommendPsgResponse.Data)

    /**
     * showText may be null, and contentShowDuration sets how long the tip content stays shown.
     */
    fun showTip(showText: String?, contentShowDuration: Int)

    fun dismiss()
}
