// Stand-in for the VDR engine's road-link info.
package com.didi.vdr.entity;

public class VDRLinkInfo {
}
