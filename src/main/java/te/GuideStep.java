/*
 * Plain holder for one guide step's settings. Its fields are public, mutable and unchecked, so
 * stepIndex is not bounded by totalSteps.
 */
package te;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

public class GuideStep {
    public boolean cancelable;
    public boolean enabled;
    public int guideType;
    public String title;
    public List<String> tips;
    public String content;
    public GuideResponseResult.Card card;
    public int totalSteps;
    public int stepIndex;
    public boolean skippable;
    public boolean showHint;
    public BIZ_TYPE bizType;
}
