package com.didichuxing.bigdata.dp.locsdk.common;

/** A location that Wi-Fi positioning gave. */
public class DidiWifiLocation {
}
