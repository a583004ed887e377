// Stands for the safety one-SDK's guide reply: the cards of the steps and the page colours.
package com.didi.safety.onesdk.business.model;

public class GuideResponseResult {
    public static class Card {
        public String title;
        public String imageUrl;
    }

    public static class ViewColor {
        public String textColor;
        public String buttonColor;
    }
}
