package com.didi.flp.data_structure;

/** A location fused by the FLP engine. */
public class FLPLocation {
}
