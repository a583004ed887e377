/*
 * Checks the chain-of-responsibility behaviour of FunctionItem. A call that an item does not
 * handle itself is passed to the item set with setNextItem. An item with no successor falls back
 * to fixed defaults: false, null, or doing nothing.
 */
package bb

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ra.HybridView
import wa.JsPromptResultWrapper

class FunctionItemTest {
    /**
     * Plain overrides nothing, so every call on it shows only the inherited forwarding behaviour.
     */
    private class Plain : FunctionItem()

    @Test
    fun callsRunDownTheChainToTheItemThatAnswers() {
        val head = Plain()
        val middle = Plain()
        var seenUrl: String? = null
        head.setNextItem(middle)
        middle.setNextItem(object : FunctionItem() {
            override fun shouldOverrideUrlLoading(view: HybridView?, url: String?): Boolean {
                seenUrl = url
                return true
            }
        })
        /**
         * Both head and middle just forward, so true here can only come from the anonymous third
         * item, which also records the url it was given.
         */
        assertTrue(head.shouldOverrideUrlLoading(null, "x"))
        assertTrue(seenUrl == "x")
    }

    @Test
    fun endOfChainDefaults() {
        val lone = Plain()
        // A lone item has no next item, so each callback returns its default instead of
        // forwarding.
        assertFalse(lone.shouldOverrideUrlLoading(null, "x"))
        assertFalse(lone.onConsoleMessage(null))
        assertNull(lone.shouldInterceptRequest(null, "x"))
        assertFalse(lone.onJsPrompt(null, "u", "m", "d", object : JsPromptResultWrapper {}))
        lone.onPageFinished(null, "u") // void callbacks do nothing at the end
    }
}
