package wa

/** A load error of a web resource, whatever engine reported it. */
interface WebResourceErrorWrapper
