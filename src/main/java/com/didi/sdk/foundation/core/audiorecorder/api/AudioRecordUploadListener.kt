package com.didi.sdk.foundation.core.audiorecorder.api

/** Told of audio file uploads. */
interface AudioRecordUploadListener
