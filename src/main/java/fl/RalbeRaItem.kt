/*
 * Plain data holders in which every field is nullable and mutable. Text wraps a single string.
 */
package fl

/** The state-detection list of detection items. */
class RalbeRaItem {
    /** One detection item: its texts, time and the text of its button. */
    class Item {
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var time: Long? = null
        var button: Text? = null
        var extra: Text? = null
    }

    class Text(var text: String? = null)
}
