package com.didi.sdk.business.api.serving.record

/** Recording information while an order is served. */
interface RecordServing
