/*
 * Shows a city's name in a list row; tapping the row finishes the hosting activity with RESULT_OK
 * and the city's address under "result_city_data", doing nothing if the row's context is not an
 * Activity.
 */
package app.city

import android.app.Activity
import android.content.Intent
import android.view.View
import binding.CityItemBinding
import model.CityInfo

class CitySelectViewHolder(private val binding: CityItemBinding) : BaseCityViewHolder(binding.root) {

    override fun bind(item: ItemData?, position: Int) {
        // A null item or non-CityInfo data leaves the name text null, and a tap then returns a
        // null address.
        val cityInfo = item?.data as? CityInfo
        binding.cityName.text = cityInfo?.address?.name
        
        binding.root.setOnClickListener { v ->
            returnSelectedCity(this, cityInfo, v)
        }
    }

    companion object {
        fun returnSelectedCity(holder: CitySelectViewHolder, cityInfo: CityInfo?, view: View) {
            // 获取当前 Activity 并返回结果
            (holder.binding.root.context as? Activity)?.let { activity ->
                // 设置结果并关闭当前页面
                val resultIntent = Intent().apply {
                    putExtra("result_city_data", cityInfo?.address)
                }
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
        }

    }
}
