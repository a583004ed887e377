package setting

import com.didi.onehybrid.BridgeInvokeListener

/** A business's observer of the JS-bridge messages. */
interface BridgeSetting : BridgeInvokeListener
