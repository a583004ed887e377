package wa

/** A web resource response that a web client supplies in place of loading the resource. */
interface IWebResourceResponse
