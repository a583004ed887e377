/*
 * Converts between didihttp requests and responses and their protobuf forms. toRequestPack copies
 * a Request's URL, method, headers and body into a ReqPack, using headersToList to flatten the
 * headers. toResponse goes the other way: it rebuilds a Response from a TransHttpRsp and attaches
 * the original Request to it.
 */
package app.http.convert;

import didihttp.Headers;
import didihttp.Protocol;
import didihttp.Request;
import didihttp.Response;

import diditransreq.pb.ReqPack;
import diditransreq.pb.TransHttpRsp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import http.RealResponseBody;

public class HttpConverter {

    /**
     * 将 request 转换为 ReqPack
     */
    public static ReqPack toRequestPack(Request request) throws IOException {
        ReqPack.Builder reqPackbuilder = new ReqPack.Builder();
        // The URL is stored in its string form. Headers are stored in their original order, and a
        // repeated header name stays as separate entries.
        reqPackbuilder.url(request.url().toString())
                .method(request.method())
                .header(headersToList(request.headers()));

        if (request.body() != null) {
            // The whole body is written into an in-memory buffer and then read out as a
            // ByteString. Any IOException from writeTo is passed on to the caller.
            Buffer buf = new Buffer();
            request.body().writeTo(buf);
            reqPackbuilder.body(buf.readByteString());
        }
        return reqPackbuilder.build();
    }

    /**
     * http header 转换成pb形式
     */
    public static List<String> headersToList(Headers headers) {
        List<String> list = new ArrayList<>();
        // Null headers give an empty list instead of an exception.
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                // For example, a header named Content-Type with value text/plain becomes
                // "Content-Type: text/plain".
                list.add(headers.name(i) + ": " + headers.value(i));
            }
        }
        return list;
    }


    /**
     * 将 TransHttpRsp 转换为 response，header 或 body 为空时返回 null
     */
    public static Response toResponse(Request request, TransHttpRsp parserHttpRsp) {
        Response.Builder builder = new Response.Builder();
        // The protocol is set to HTTP/1.1 no matter what the packed response holds.
        builder.protocol(Protocol.HTTP_1_1);
        builder.request(request);
        builder.code(parserHttpRsp.sc);
        if (parserHttpRsp.header != null && parserHttpRsp.body != null) {
            Headers.Builder builderHeader = new Headers.Builder();
            for (String h : parserHttpRsp.header) {
                // Each string is added as a single "name: value" line, the same format that
                // headersToList produces.
                builderHeader.add(h);
            }
            Headers headers = builderHeader.build();
            builder.headers(headers);

            Buffer buffer = new Buffer().write(parserHttpRsp.body.toByteArray());
            // The body is built from the same headers as the response.
            builder.body(new RealResponseBody(headers, buffer));
            return builder.build();
        }

        return null;
    }

}
