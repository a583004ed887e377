/*
 * Converts a SecurityCallEntity into a SecurityCall through one method.
 */
package rallator

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

interface SecurityCallConverter {

    fun convert(securityCallEntity: SecurityCallEntity): SecurityCall

}
