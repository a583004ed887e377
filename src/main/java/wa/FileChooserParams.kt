/*
 * Describes a file chooser request and turns an activity result code and Intent into chosen Uris.
 */
package wa

import android.content.Intent
import android.net.Uri

interface FileChooserParams : WebExtras {
    fun getMode(): Int
    fun getAcceptTypes(): Array<String?>?
    fun isCaptureEnabled(): Boolean
    fun getTitle(): CharSequence?
    fun getFilenameHint(): String?
    fun createIntent(): Intent?
    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?
}
