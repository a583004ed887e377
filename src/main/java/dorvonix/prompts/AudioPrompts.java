/*
 * Maps prompt audio file names to Android raw resource IDs so callers can turn a file name into a
 * playable resource. The table is filled once by the static block when the class is first
 * initialised, and getResId then only reads it. isEnabled gives callers a switch to check before
 * playing any prompt.
 */
package dorvonix.prompts;

import com.didichuxing.security.model.carface.R;

import java.util.HashMap;
import java.util.Map;

public class AudioPrompts {
    /**
     * Keys are exact file names including the .mp3 suffix, so lookups are case-sensitive and must
     * match the full name.
     */
    public static final Map<String, Integer> PROMPTS = new HashMap<>();

    static {
        // Each entry pairs a file name with the raw resource of the same base name, registered
        // before any caller can reach getResId.
        PROMPTS.put("car_guide_closedoubleflash.mp3", R.raw.car_guide_closedoubleflash);
        PROMPTS.put("dorvonix_car_guide_normal.mp3", R.raw.dorvonix_car_guide_normal);
        PROMPTS.put("dorvonix_car_guide_random.mp3", R.raw.dorvonix_car_guide_random);
        PROMPTS.put("dorvonix_car_incomplete.mp3", R.raw.dorvonix_car_incomplete);
        PROMPTS.put("dorvonix_chetouchewei_guide.mp3", R.raw.dorvonix_chetouchewei_guide);
        PROMPTS.put("dorvonix_click_to_focus.mp3", R.raw.dorvonix_click_to_focus);
        PROMPTS.put("dorvonix_focusing_not_move.mp3", R.raw.dorvonix_focusing_not_move);
        PROMPTS.put("dorvonix_good.mp3", R.raw.dorvonix_good);
        PROMPTS.put("dorvonix_good_stay_still.mp3", R.raw.dorvonix_good_stay_still);
        PROMPTS.put("dorvonix_high_light.mp3", R.raw.dorvonix_high_light);
        PROMPTS.put("dorvonix_keep_light.mp3", R.raw.dorvonix_keep_light);
        PROMPTS.put("dorvonix_low_light.mp3", R.raw.dorvonix_low_light);
        PROMPTS.put("dorvonix_no_car.mp3", R.raw.dorvonix_no_car);
        PROMPTS.put("dorvonix_not_detect_plate.mp3", R.raw.dorvonix_not_detect_plate);
        PROMPTS.put("dorvonix_plate_incomplete.mp3", R.raw.dorvonix_plate_incomplete);
        PROMPTS.put("dorvonix_plate_unsharpness.mp3", R.raw.dorvonix_plate_unsharpness);
        PROMPTS.put("dorvonix_recording.mp3", R.raw.dorvonix_recording);
        PROMPTS.put("dorvonix_shoot_failed.mp3", R.raw.dorvonix_shoot_failed);
        PROMPTS.put("dorvonix_shoot_front.mp3", R.raw.dorvonix_shoot_front);
        PROMPTS.put("dorvonix_shoot_rear.mp3", R.raw.dorvonix_shoot_rear);
        PROMPTS.put("dorvonix_too_brigtness.mp3", R.raw.dorvonix_too_brigtness);
        PROMPTS.put("dorvonix_too_close.mp3", R.raw.dorvonix_too_close);
        PROMPTS.put("dorvonix_too_far.mp3", R.raw.dorvonix_too_far);
        PROMPTS.put("dorvonix_verify.mp3", R.raw.dorvonix_verify);
        PROMPTS.put("dorvonix_verify_video.mp3", R.raw.dorvonix_verify_video);
    }

    /**
     * Unboxes the stored ID, or returns -1 when the name has no entry. For example,
     * "dorvonix_good.mp3" yields R.raw.dorvonix_good, while "dorvonix_good" without the suffix
     * yields -1.
     */
    public static int getResId(String name) {
        Integer id = PROMPTS.get(name);
        return id != null ? id : -1;
    }

    /**
     * Returns true unconditionally, so this check never turns prompts off.
     */
    public static boolean isEnabled() {
        return true;
    }
}
