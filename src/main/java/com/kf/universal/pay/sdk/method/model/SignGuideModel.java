package com.kf.universal.pay.sdk.method.model;

/** A sign-up guide shown under a pay method. */
public class SignGuideModel {
}
