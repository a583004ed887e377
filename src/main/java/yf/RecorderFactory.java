/*
 * Factory that builds a new DefaultPcmRecorder on each createRecorder call.
 */
package yf;

import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

import vf.RecorderConfig;

public class RecorderFactory {

    public PcmRecorder createRecorder(RecorderConfig config) {
        return new DefaultPcmRecorder();
    }

}
