// Stands for the recorder SDK's result of one recording: its file and duration.
package com.didi.sdk.audiorecorder.model;

public class RecordResult {
    public String filePath;
    public long durationMs;
}
