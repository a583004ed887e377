// Stand-in for the Apollo remote-toggle SDK: one error log record of the SDK, a tag and a message.
package com.didichuxing.apollo.sdk.log;

public class ApolloErrorLog {
    private final String tag;
    private final String message;

    public ApolloErrorLog(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }
}
