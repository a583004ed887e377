// Stand-in for the track SDK's time-stamped record.
package com.didichuxing.tracklib.model;

public interface TimestampedModel {
    long getTimeStamp();
}
