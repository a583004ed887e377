package com.didi.flp.data_structure;

/** A network location in a batch. */
public class NetLocation {
}
