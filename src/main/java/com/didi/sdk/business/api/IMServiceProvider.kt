package com.didi.sdk.business.api

/** The IM service's view of app objects. */
interface IMServiceProvider {
    /** An order as the IM service sees it. */
    interface ImOrder
}
