/*
 * A static, HybridExport-annotated entry point passes a list of law entries straight to the
 * one-login config API's setLaws.
 */
package login

import com.didi.unifylogin.api.ILoginConfigApi
import com.didi.unifylogin.api.OneLoginFacade
import hybrid.HybridExport

class LoginConfigLaws {

    companion object Updater {

        @HybridExport
        @JvmStatic
        fun updateLaws(laws: List<ILoginConfigApi.Law>) {
            OneLoginFacade.getConfigApi().setLaws(laws)
        }
    }
}
