package com.didi.sdk.foundation.core.audiorecorder.api

/**
 *   Sticky的录音状态监听器。
 *   一个特定的Sticky实现是在订阅了录音状态之后，可以收到订阅前已经发生的所有状态数据。
 *   此录音状态监听器即实现此类功能。
 *   Sticky audio record state listener.
 *   A specific Sticky implementation is that after subscribing to the recording state, you can
 *   receive all state data that has occurred before the subscription.
 *   This audio record state listener is to imply this function.
 */
interface StickyAudioRecordStateListener : AudioRecordStateListener
