package wa

/** Why the web view's render process went away. */
interface RenderProcessGoneDetailWrapper
