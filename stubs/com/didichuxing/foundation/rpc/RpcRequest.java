// Stands for the RPC framework's RpcRequest marker.
package com.didichuxing.foundation.rpc;

public interface RpcRequest {
}
