// Stand-in for the VDR (dead-reckoning) engine's data type DidiVDRLocation.
package com.didi.vdr.entity;

public class DidiVDRLocation {
}
