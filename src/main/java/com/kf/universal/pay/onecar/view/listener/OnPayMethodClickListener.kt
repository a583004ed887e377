package com.kf.universal.pay.onecar.view.listener

/** Clicks on the pay methods of the cashier. */
interface OnPayMethodClickListener
