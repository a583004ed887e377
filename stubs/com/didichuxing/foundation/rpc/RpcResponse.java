// Stands for the RPC framework's RpcResponse marker.
package com.didichuxing.foundation.rpc;

public interface RpcResponse {
}
