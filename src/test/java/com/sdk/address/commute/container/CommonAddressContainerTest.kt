/*
 * Runs the common-address screen under Robolectric against a local mock HTTP server and checks
 * both the requests it sends and what it displays. setUp points AddressHttp at the server and logs
 * a user in, so every request carries that uid; tearDown logs out and stops the server. The mock
 * server hands out replies first-in first-out, so each test enqueues canned JSON in the order the
 * screen will ask for it. Each test then drives the views and reads the requests back with
 * takeRequest. idleUntil links the network thread to the paused main looper.
 */
package com.sdk.address.commute.container

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.didi.sdk.business.api.Passport
import com.didi.sdk.view.dialog.SimpleDialog
import com.sdk.address.R
import com.sdk.address.SolmeLioActivity
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import com.sdk.address.commute.CommonAddressActivity
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.address.util.AddressHttp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonAddressContainerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The base URL must point at the mock server before any activity is built, or the screen's
        // requests would not reach the enqueued replies.
        AddressHttp.baseUrl = server.url("/").toString()
        Passport.getInstance().setUid("d7")
        Passport.getInstance().setLogin(true, "t", 0, null)
    }

    @After
    fun tearDown() {
        Passport.getInstance().setLogin(false, null, 0, null)
        server.shutdown()
    }

    /**
     * Polls the condition every 20 ms and drains the main looper each round, so callbacks posted
     * from the network thread actually run. After 5 s it gives up without failing and leaves the
     * failure to the assertions that follow.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun firstLoadShowsHomeAndCompanyAndTheSwitchChangesOnlyAfterTheServerAccepts() {
        // The entries are listed company first. The assertions below show that the type-4 entry
        // lands in the company row and the type-3 entry in the home row, so placement follows
        // type, not list order. homeCompanySwitch 1 is expected to turn the switch on.
        server.enqueue(MockResponse().setBody("""{"errno":0,"homeCompanySwitch":1,"commonAddresses":""" +
            """[{"type":4,"displayName":"Work Rd"},{"type":3,"displayName":"Home St"}]}"""))
        val activity = Robolectric.buildActivity(CommonAddressActivity::class.java).setup().get()
        val home = activity.findViewById<HomeCompanyItemView>(R.id.home_company_item_home_view)
        val company = activity.findViewById<HomeCompanyItemView>(R.id.home_company_item_company_view)
        val switch = activity.findViewById<CommonAddressBackupServerLayout>(R.id.home_company_item_backup_server_view)
        // The switch turning on is the sign that the load reply has been applied to the views.
        idleUntil { switch.isBackupServerChecked }
        val get = server.takeRequest()
        assertEquals("/commonaddress/get", get.path)
        // The request body is form-encoded, so the uid set in setUp shows up as a plain field.
        assertTrue(get.body.readUtf8().contains("uid=d7"))
        assertEquals("Home St", home.text.toString())
        assertEquals("Work Rd", company.text.toString())
        assertTrue(switch.isBackupServerChecked)

        // Turning it off asks first; the switch stays on until the server has accepted.
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        // This click only opens the confirmation dialog; no request has gone out yet, which is why
        // the switch is still on.
        switch.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(switch.isBackupServerChecked)
        // The confirmation is found by its fragment tag. Pressing its positive button is what
        // sends the sync request.
        val dialog = activity.supportFragmentManager.findFragmentByTag("sync_dialog_close_tag") as SimpleDialog
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !switch.isBackupServerChecked }
        val sync = server.takeRequest()
        assertEquals("/commonaddress/syncHomeCompany", sync.path)
        // Turning the switch off is sent as the value 0.
        assertTrue(sync.body.readUtf8().contains("home_company_switch=0"))
        assertEquals(false, switch.isBackupServerChecked)

        // Turning it on asks nothing; a refused request leaves it off.
        server.enqueue(MockResponse().setBody("""{"errno":1}"""))
        switch.performClick()
        ShadowLooper.idleMainLooper()
        // No fragment with the confirmation tag exists, which proves that turning the switch on
        // skips the dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("sync_dialog_close_tag"))
        assertTrue(server.takeRequest().body.readUtf8().contains("home_company_switch=1"))
        // The failure toast is the sign that the refused reply has been handled on the main
        // thread.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.backup_server_home_company_fail), ShadowToast.getTextOfLatestToast())
        assertEquals(false, switch.isBackupServerChecked)
    }

    @Test
    fun homeTypedOnThePoiPageShowsInTheHomeRowOnReturn() {
        // An empty successful reply for the initial load, so both rows start without an address.
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        val activity = Robolectric.buildActivity(CommonAddressActivity::class.java).setup().get()
        val home = activity.findViewById<HomeCompanyItemView>(R.id.home_company_item_home_view)
        // Consumes the load request so that later takeRequest calls return the save request and
        // the reload request in order.
        server.takeRequest()
        home.performClick()
        // Clicking the home row starts the POI page for a result. Robolectric does not launch it,
        // so the test builds that page from the captured intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        val page = Robolectric.buildActivity(SolmeLioActivity::class.java, Intent(started.intent)).setup().get()
        page.input.setText("Elm Rd 5")
        // Two replies: the first answers the save, and the second answers the refetch, which
        // returns the new home entry.
        server.enqueue(MockResponse().setBody("""{"errno":0}"""))
        server.enqueue(MockResponse().setBody("""{"errno":0,"commonAddresses":[{"type":3,"displayName":"Elm Rd 5"}]}"""))
        page.confirm.performClick()
        idleUntil { page.isFinishing }
        val set = server.takeRequest().body.readUtf8()
        // The save carries address type 3 for home and the typed text URL-encoded, with spaces as
        // %20. The body is passed as the failure message for easier debugging.
        assertTrue(set, set.contains("address_type=3") && set.contains("displayName=Elm%20Rd%205"))
        assertTrue(server.takeRequest().body.readUtf8().contains("uid=d7"))
        // Hands the POI page's result back to the screen by hand, because Robolectric does not
        // deliver it on its own.
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals("Elm Rd 5", home.text.toString())
    }
}
