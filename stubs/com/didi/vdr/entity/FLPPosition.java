// Stand-in for the VDR (dead-reckoning) engine's data type FLPPosition.
package com.didi.vdr.entity;

public class FLPPosition {
}
