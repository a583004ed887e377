// Stands for the safety one-SDK's business types of a guide.
package com.didi.safety.onesdk;

public enum BIZ_TYPE {
    FACE, CARD, CAR
}
