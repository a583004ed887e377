package model

import java.io.Serializable

/** A city of the city list, with its address. */
class CityInfo(val address: Address? = null) {
    /** The city's address; handed back as the picked city. */
    class Address(val name: String? = null, val cityId: Int = 0) : Serializable
}
