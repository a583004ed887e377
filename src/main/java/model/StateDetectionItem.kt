/*
 * Plain data holders with no logic for one state-detection row and its nested parts: texts, a
 * button Action, Extra details, SubItems, and a HeadInfo image and color.
 */
package model

/** The state-detection list data. */
class StateDetectionItem {
    /** One row: its texts and the action of its button. */
    class Item {
        /**
         * Every field is a nullable var that starts as null. A row built from partial data keeps
         * the missing parts null, so each reader must check them.
         */
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var action: Action? = null
        var extra: Extra? = null
        var subItems: List<SubItem>? = null
        var headInfo: HeadInfo? = null

        class Extra {
            var price: String? = null
            var url: String? = null
            var text: String? = null
            var imageUrl: String? = null
        }

        class SubItem {
            var title: String? = null
            var subtitle: String? = null
            var price: String? = null
            var url: String? = null
        }

        class HeadInfo {
            var imageUrl: String? = null
            var color: String? = null
        }

        class Action {
            var text: String? = null
            var url: String? = null
        }
    }
}
