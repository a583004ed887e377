/*
 * Has one constant, so every report names the same source.
 */
package com.didi.sdk.foundation.protobuf;

/** Which client a location report comes from. */
public enum SourceType {
    SourceTypeHonghu
}
