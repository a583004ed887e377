/*
 * Colors every regex match in a string with a foreground span, for one pattern or for several, and
 * trims a trailing city suffix from names. Each call builds a new SpannableString from the source,
 * so the result carries only the spans added here.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.sdk.address.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {

    public static SpannableString highlightAllPatterns(int highLightColor, String source, String... patterns) {
        SpannableString spannableString = new SpannableString(source);
        // Patterns are applied in order over the same text; overlapping matches from two patterns
        // each get a span of the same color, so the overlap shows as one highlight.
        for (int index = 0; index < patterns.length; index++) {
            // Each pattern is compiled as a regular expression, so characters such as '.' or '('
            // act as regex syntax, and an invalid pattern throws PatternSyntaxException.
            Pattern pattern = Pattern.compile(patterns[index]);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int startIndex = matcher.start();
                int endIndex = matcher.end();
                ForegroundColorSpan span = new ForegroundColorSpan(highLightColor);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span; source
                // "abcab" with pattern "ab" gets spans over 0-2 and 3-5.
                spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static SpannableString highlightPattern(int highLightColor, String source, String patternStr) {
        SpannableString spannableString = new SpannableString(source);
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            ForegroundColorSpan span = new ForegroundColorSpan(highLightColor);
            spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Same rule as AddressUtils.trimCityName: the last character is removed only when it equals
     * the poi_one_address_city string and the name has more than two characters.
     */
    public static String trimCityName(Context context, CharSequence cityName) {
        if (!TextUtils.isEmpty(cityName)) {
            CharSequence lastCharacter = cityName.subSequence(cityName.length() - 1, cityName.length());
            if (context.getResources().getString(R.string.poi_one_address_city).contentEquals(lastCharacter) && cityName.length() > 2) {
                return cityName.subSequence(0, cityName.length() - 1).toString();
            }
            return cityName.toString();
        }

        return "";
    }
}
