// Stand-in for the network SDK's HTTP client (an OkHttp fork): the HTTP protocol versions.
package didihttp;

public enum Protocol {
    HTTP_1_0,
    HTTP_1_1,
    HTTP_2
}
