/*
 * Exercises DispatchDialogUtils and DispatchReporter on Robolectric activities. DMC messages are
 * built with Gson from lenient JSON whose hookInfo field is itself a JSON string, and
 * parseHookInfo parses that string in a second step. showDialog turns the parsed info into an
 * AlertDialog and fires the globally registered dialog listener on show and on dismiss. showPop
 * queues pops on a fragment manager, so a later pop waits until the one on screen is dismissed.
 * The reporter's attributes are read back from the recorded events.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;


import com.didi.sdk.business.api.DialogEvents;
import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData;
import com.didi.sdk.foundation.tools.AppEnvUtils;
import com.didichuxing.omega.sdk.Omega;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dmcmessage.DmcMessage;

@RunWith(RobolectricTestRunner.class)
public class DispatchDialogUtilsTest {
    private final Gson gson = new Gson();

    private DmcMessage<DispatchDmcData.Data> data(String json) {
        // Gson's String overloads read leniently, which is why the fixtures can use unquoted keys
        // and single quotes.
        return new DmcMessage<>(0, gson.fromJson(json, DispatchDmcData.Data.class));
    }

    @Test
    public void hookDialogGetsTheDefaultButtonAndShows() {
        List<String> events = new ArrayList<>();
        // The listener is registered globally and records callbacks in order, so the final
        // assertion checks both that show and dismiss happened and their sequence.
        AppEnvUtils.registerDialogListener(new DialogEvents.DialogListener() {
            @Override
            public void onDialogShow(String dialogId) {
                events.add("show");
            }

            @Override
            public void onDialogDismiss(String dialogId) {
                events.add("dismiss");
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The hook specifies only a title and no buttons.
        DialogServiceProvider.DialogInfo info = DispatchDialogUtils.INSTANCE.parseHookInfo(data("{hookInfo:\"{dialogInfo:{title:'Busy area'}}\"}"));
        DispatchDialogUtils.INSTANCE.showDialog(activity, info);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Busy area", shadowOf(dialog).getTitle().toString());
        // Parsing adds one default positive button labelled "Got it" with type 2, even though the
        // hook gave none.
        assertEquals("Got it", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(2, info.getButton().get(0).getType());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismiss callback is delivered through the main looper, so the looper must be drained
        // before checking the events.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("show", "dismiss"), events);
    }

    @Test
    public void badOrMissingHookGivesNoDialog() {
        // A null payload, malformed inner JSON and an empty hookInfo all yield null instead of
        // throwing.
        assertNull(DispatchDialogUtils.INSTANCE.parseHookInfo(new DmcMessage<>(0, null)));
        assertNull(DispatchDialogUtils.INSTANCE.parseHookInfo(data("{hookInfo:'{not json'}")));
        assertNull(DispatchDialogUtils.INSTANCE.parseHookInfo(data("{hookInfo:''}")));
    }

    @Test
    public void popsAreQueuedOneAfterAnotherAndANullPopIsDropped() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A null pop is dropped: no dialog is created.
        DispatchDialogUtils.INSTANCE.showPop(activity.getSupportFragmentManager(), activity, null);
        assertNull(ShadowDialog.getLatestDialog());
        DispatchDmcData.PopInfo first = gson.fromJson("{title:'First'}", DispatchDmcData.PopInfo.class);
        DispatchDmcData.PopInfo second = gson.fromJson("{title:'Second'}", DispatchDmcData.PopInfo.class);
        DispatchDialogUtils.INSTANCE.showPop(activity.getSupportFragmentManager(), activity, first);
        Dialog shown = ShadowDialog.getLatestDialog();
        // The second pop arrives while the first is showing. The latest dialog is still the first
        // one, so the second is waiting in the queue.
        DispatchDialogUtils.INSTANCE.showPop(activity.getSupportFragmentManager(), activity, second);
        assertEquals(shown, ShadowDialog.getLatestDialog());
        shown.dismiss();
        // Draining the looper after the dismiss lets the queued second pop appear as a new dialog
        // that is showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reporterLeavesOutEmptyCurrentDispatch() {
        Omega.events.clear();
        // The empty current-dispatch string is passed, yet the expected map has only three keys.
        // That shows the empty field is left out of the attributes.
        DispatchReporter.INSTANCE.report("d1", 2, 0, "", null);
        Map<String, Object> expected = new HashMap<>();
        expected.put("dispatch_id", "d1");
        expected.put("dispatch_status", 2);
        expected.put("is_filter", 0);
        assertEquals(expected, Omega.events.get(0).attrs);
    }
}
