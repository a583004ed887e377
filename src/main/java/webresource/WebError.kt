package webresource

/** A load error of a web resource request. */
class WebError(val errorCode: Int, val description: String?)
