package app.city

/** One item of the city list. */
class ItemData(val data: Any? = null)
