// Stands for the RPC framework's client of one request/response pair.
package com.didichuxing.foundation.rpc;

public interface RpcClient<Req extends RpcRequest, Resp extends RpcResponse> {
    Resp execute(Req request) throws java.io.IOException;
}
