package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** Reply of the scene card request. */
class SceneCardResponse : BaseNetResponse()
