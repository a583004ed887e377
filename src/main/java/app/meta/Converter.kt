package app.meta

/** Converts a value of type T; used as a type argument of Marker. */
interface Converter<T>
