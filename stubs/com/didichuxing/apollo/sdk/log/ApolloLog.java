// Stand-in for the Apollo remote-toggle SDK: one log record of the SDK, its key-value content.
package com.didichuxing.apollo.sdk.log;

import java.util.Map;

public class ApolloLog {
    private final Map<String, Object> content;

    public ApolloLog(Map<String, Object> content) {
        this.content = content;
    }

    public Map<String, Object> getContent() {
        return content;
    }
}
