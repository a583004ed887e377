/*
 * Declares the contract for a recommended-passenger card view: it receives its
 * RecommendPsgCardPresenter, then shows a popup built from a RecommendPsgPopupViewBean.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter

interface IRecommendPsgCardView: BaseView {

    fun setPresenter(presenter: RecommendPsgCardPresenter)

    /**
     * context may be null here, but info is always non-null.
     */
    fun showRecommendPopup(context: Context?, info: RecommendPsgPopupViewBean)
}
