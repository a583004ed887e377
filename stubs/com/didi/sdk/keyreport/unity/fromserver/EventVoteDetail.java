// Stand-in for a key-report SDK response model.
package com.didi.sdk.keyreport.unity.fromserver;

public class EventVoteDetail {
}
