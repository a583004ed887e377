// Stands for the address SDK's POI-selection page (action com.sdk.address.action.SOLME_LIO): one text
// field and a confirm button; confirm saves the typed place as the request's home or company on the
// address server, refreshes the address cache and finishes RESULT_OK; back finishes RESULT_CANCELED.
package com.sdk.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import bd0.CommonAddressModelImpl
import com.didi.sdk.business.api.Passport
import com.sdk.address.util.AddressHttp
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.HttpResultBase
import com.sdk.poibase.model.common.RpcCommon
import java.io.IOException
import zd0.ResultCallback
import zd0.UserInfoCallback

class SolmeLioActivity : Activity() {
    lateinit var input: EditText
        private set
    lateinit var confirm: Button
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val param = intent.getSerializableExtra("param") as PoiSelectParam<*, *>
        input = EditText(this)
        confirm = Button(this).apply { text = "OK" }
        confirm.setOnClickListener {
            val name = input.text.toString().trim()
            if (name.isNotEmpty()) save(param.addressType, name)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(confirm)
        })
    }

    private fun save(addressType: Int, name: String) {
        val uid = Passport.getInstance().uid
        val params = mapOf("uid" to (uid ?: ""), "address_type" to addressType, "displayName" to name)
        AddressHttp.post("/commonaddress/set", params, HttpResultBase::class.java) { r, _ ->
            if (r == null || r.errno != 0) return@post
            val user = AddressParam<Any, Any>().apply { getUserInfoCallback = UserInfoCallback { uid } }
            CommonAddressModelImpl(this, false).getCommonAddress(user, object : ResultCallback<RpcCommon> {
                override fun onSuccess(result: RpcCommon?) {
                    setResult(RESULT_OK, Intent())
                    finish()
                }

                override fun onFailure(e: IOException?) {}
            })
        }
    }
}
