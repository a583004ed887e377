// Stand-in for the hybrid container's console message of a web page.
package com.didi.onehybrid.api.wrapper;

public interface IConsoleMessage {
    String message();

    int lineNumber();

    String sourceId();
}
