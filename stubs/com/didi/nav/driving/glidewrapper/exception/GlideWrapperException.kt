// Stands for the Glide wrapper SDK's load error, with its kind.
package com.didi.nav.driving.glidewrapper.exception

class GlideWrapperException(val type: Int, message: String?) : Exception(message) {
    companion object {
        const val TYPE_LOAD_FAILED = 1
    }
}
