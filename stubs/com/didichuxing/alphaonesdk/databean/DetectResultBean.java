// Stand-in for the face-detection SDK's result of one detection.
package com.didichuxing.alphaonesdk.databean;

public class DetectResultBean {
}
