/*
 * Runs one city row end to end under Robolectric. The holder is bound to an address and shows its
 * name. A click returns that address to the hosting activity as its result and finishes the
 * activity. The only link between holder and activity is the context of the inflater that built
 * the binding, so the binding must be inflated from the activity under test.
 */
package app.city

import android.app.Activity
import android.view.LayoutInflater
import binding.CityItemBinding
import model.CityInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CitySelectViewHolderTest {

    @Test
    fun clickReturnsThePickedCity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val holder = CitySelectViewHolder(CityItemBinding.inflate(LayoutInflater.from(activity), null, false))
        val address = CityInfo.Address("Beijing", 1)
        // ItemData wraps the CityInfo, and 0 is the adapter position passed to bind.
        holder.bind(ItemData(CityInfo(address)), 0)
        assertEquals("Beijing", holder.itemView.findViewById<android.widget.TextView>(com.peltelin.driver.R.id.city_name).text)

        holder.itemView.performClick()
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The address comes back as a Serializable extra under result_city_data and must equal the
        // bound address.
        assertEquals(address, shadow.resultIntent.getSerializableExtra("result_city_data"))
        assertTrue(activity.isFinishing)
    }
}
