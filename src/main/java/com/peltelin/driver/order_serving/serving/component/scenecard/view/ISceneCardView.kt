/*
 * Declares the scene card view contract: it takes a SceneCardPresenter, switches visibility
 * through an Int value, and binds SceneCardResponse data.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

interface ISceneCardView : BaseView {

    fun setPresenter(presenter: SceneCardPresenter?)

    fun setViewVisible(visibleValue: Int)

    /**
     * info is nullable, so implementations must handle a missing payload.
     */
    fun setSceneCardInfo(info: SceneCardResponse.Data?)

}
