// Stand-in for the finance SDK's unified network response body.
package com.xiaojukeji.finance.hebe.net.response;

public class HebeUnifyResponse {
}
