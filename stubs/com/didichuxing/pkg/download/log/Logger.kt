// Stand-in for the package-download SDK's logger interface.
package com.didichuxing.pkg.download.log

interface Logger {
    fun log(msg: String, e: Throwable?)
}
