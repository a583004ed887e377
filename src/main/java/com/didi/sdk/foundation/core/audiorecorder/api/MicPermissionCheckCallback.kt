package com.didi.sdk.foundation.core.audiorecorder.api

/** Told when the microphone permission changes. */
interface MicPermissionCheckCallback
