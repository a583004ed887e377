package webresource

/** The HTTP error answer of a web resource request. */
class HttpErrorResponse(val statusCode: Int, val reasonPhrase: String?)
