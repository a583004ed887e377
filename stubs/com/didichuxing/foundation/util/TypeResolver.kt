// Stands for the foundation SDK's type helper: the runtime type of a value and the raw class of a type.
package com.didichuxing.foundation.util

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object TypeResolver {
    /** The class of [value]; Object for null. */
    @JvmStatic
    fun resolveType(value: Any?): Type = value?.javaClass ?: Any::class.java

    @JvmStatic
    fun getRawType(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> getRawType(type.rawType)
        is GenericArrayType -> java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
        else -> Any::class.java
    }
}
