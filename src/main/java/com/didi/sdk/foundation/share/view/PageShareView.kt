package com.didi.sdk.foundation.share.view

import com.didi.onekeyshare.view.ShareView

/** The app's share panel for sharing a page. */
class PageShareView : ShareView
