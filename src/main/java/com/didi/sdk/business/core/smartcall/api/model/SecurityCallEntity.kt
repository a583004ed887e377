package com.didi.sdk.business.core.smartcall.api.model

/** API model of a security call. */
class SecurityCallEntity
