package com.peltelin.driver.order_serving.voiceassistant.interfaces

/** Where the voice assistant reads its audio from. */
interface IVoiceDataSource
