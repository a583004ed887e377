// Stands for the RPC SDK's callback thread choice.
package com.didichuxing.foundation.rpc.annotation

enum class ThreadType { MAIN, WORKER }
