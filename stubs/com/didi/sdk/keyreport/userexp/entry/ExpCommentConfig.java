// Stand-in for a key-report SDK response model.
package com.didi.sdk.keyreport.userexp.entry;

public class ExpCommentConfig {
}
