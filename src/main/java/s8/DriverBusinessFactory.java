/*
 * Builds the presenter for a map scene: createPresenter checks the runtime type of the scene
 * object in a fixed order and pairs a new view over the shared mainView with a matching presenter.
 * The current orderId and orderStage are handed to the presenters at creation, except the panel
 * one, which gets only orderId, so setOrderId and setOrderStage must be called before
 * createPresenter for the new presenter to see them. Two scene types pick a variant by the int
 * their fortynineiwugu() returns. Every call sets the statistics page type, some branches also set
 * a statistics source, and unmatched scenes yield null.
 */
package s8;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.fortyninealcsxx_2;
import com.didichuxing.map.maprouter.sdk.base.fortynineidffkdmu_2;
import com.didichuxing.map.maprouter.sdk.base.fortynineiwugu_2;
import com.didichuxing.map.maprouter.sdk.base.fortyninejgucggps_2;
import com.didichuxing.map.maprouter.sdk.base.fortyninelqppqg_2;
import com.didichuxing.map.maprouter.sdk.base.fortynineoxtvwpnpp_2;
import com.didichuxing.map.maprouter.sdk.base.fortyninepknstizn_2;
import com.didichuxing.map.maprouter.sdk.base.fortynineqedimau_2;
import com.didichuxing.map.maprouter.sdk.base.fortyninerhwzqk_2;
import com.didichuxing.map.maprouter.sdk.base.fortyninezwigojpmd_2;

import app.nav.panel.PanelPresenter;
import app.nav.panel.PanelView;
import carpool.CarPoolPresenter;
import carpool.CarPoolView;
import carpoolwait.CarPoolWaitPresenter;
import carpoolwait.CarPoolWaitView;
import statistics.NavStatistics;
import playorder.PlayOrderPresenter;
import playorder.PlayOrderView;
import navlog.AppLog;
import prospect.ProspectPresenter;
import prospect.ProspectView;
import sfctravel.SfcTravelDetailPresenter;
import sfctravel.SfcTravelDetailView;
import audioupload.AudioUploadPresenter;
import audioupload.AudioUploadView;
import orderserving.OrderServingPresenter;
import orderserving.OrderServingView;
import nosdcard.NoWriteSdcardPresenter;
import nosdcard.NoWriteSdcardView;
import wait.WaitPresenter;
import wait.WaitView;
import pickup.PickUpPresenter;
import pickup.PickUpView;
import business.BusinessFactory;
import mvp.Presenter;

public class DriverBusinessFactory implements BusinessFactory {
    public static final String tag = "DriverBusinessFactory ";
    /**
     * Defaults to 0 until setOrderStage is called, and is read only when a presenter is created.
     */
    public int orderStage;
    /**
     * Starts empty rather than null, so presenters built before setOrderId still receive a
     * non-null id, unless setOrderId is later called with null.
     */
    public String orderId = "";
    public com.didi.nav.sdk.MainView mainView;

    public DriverBusinessFactory(com.didi.nav.sdk.MainView mainView) {
        this.mainView = mainView;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public Presenter createPresenter(Context context, fortynineidffkdmu_2 scene) {
        AppLog.d(tag, "makePresenter orderId:" + orderId + ", orderStage:" + orderStage);
        // Page type "5" is set on every call, whichever branch is taken and even when null is
        // returned.
        NavStatistics.getInstance().setPageType("5");
        // Branches are tested in order and the first matching type wins, so reordering them
        // matters if a scene object could match more than one type.
        if (scene instanceof fortyninerhwzqk_2) {
            PlayOrderPresenter playOrderPresenter = new PlayOrderPresenter(new PlayOrderView
                    (mainView), orderId, orderStage, mainView.getPlayOrderMapBottomMargin(), mainView.getPlayOrderMapLeftMargin(), mainView.getPlayOrderMapRightMargin());

            return playOrderPresenter;
        } else if (scene instanceof fortynineiwugu_2) {
            ProspectPresenter presenter = new ProspectPresenter(new ProspectView(mainView), orderId, orderStage,
                    mainView.getPlayOrderMapBottomMargin(),
                    mainView.getPlayOrderMapLeftMargin(),
                    mainView.getPlayOrderMapRightMargin());
            return presenter;
        } else if(scene instanceof fortyninelqppqg_2){
            SfcTravelDetailPresenter provider = new SfcTravelDetailPresenter(new SfcTravelDetailView(mainView),
                    orderId, orderStage, mainView.getSfcTravelDetailBestView());
            return provider;
        } else if(scene instanceof fortynineoxtvwpnpp_2){
            // The source is set to 1 here and for the audio-upload scene, and to 2 for the
            // no-write-sdcard scene; other branches leave it as it was.
            NavStatistics.getInstance().setSource(1);
            OrderServingPresenter provider = new OrderServingPresenter(new OrderServingView(mainView),orderId,orderStage);
            return provider;
        } else if(scene instanceof fortynineqedimau_2){
            NavStatistics.getInstance().setSource(1);
            AudioUploadPresenter provider = new AudioUploadPresenter(new AudioUploadView(mainView),orderId,orderStage);
            return provider;
        } else if (scene instanceof fortyninepknstizn_2) {
            NavStatistics.getInstance().setSource(2);
            NoWriteSdcardPresenter provider = new NoWriteSdcardPresenter(new NoWriteSdcardView(mainView),orderId,orderStage);
            return provider;
        } else if(scene instanceof fortyninealcsxx_2) {
            // Value 1 selects pick-up and 0 selects the wait view in mode 0; any other value, e.g.
            // 5, falls to the last branch and builds the wait view in mode 1.
            if (((fortyninealcsxx_2) scene).fortynineiwugu()
                    == 1) {
                PickUpPresenter presenter =
                        new PickUpPresenter(new PickUpView(mainView), orderId,orderStage);
                return presenter;
            } else if (((fortyninealcsxx_2) scene).fortynineiwugu()
            == 0){
                WaitPresenter presenter =
                        new WaitPresenter(new WaitView(mainView, 0), orderId, orderStage);
                return presenter;
            } else {
                WaitPresenter presenter =
                        new WaitPresenter(new WaitView(mainView, 1), orderId, orderStage);
                return presenter;
            }
        } else if (scene instanceof fortyninejgucggps_2) {
            // The panel presenter gets only orderId; orderStage is not passed to it.
            PanelPresenter panelPresenter = new PanelPresenter(new PanelView(mainView), orderId);
            return panelPresenter;
        } else if (scene instanceof fortyninezwigojpmd_2) {
            // Only 1, 0 and 2 are handled: 1 gives the car-pool wait presenter, and 0 and 2 give
            // the car-pool presenter with view mode 0 and 1; any other value, e.g. 3, leaves this
            // branch and the method returns null.
            if (((fortyninezwigojpmd_2) scene).fortynineiwugu()
                    == 1) {
                CarPoolWaitPresenter presenter =
                        new CarPoolWaitPresenter(new CarPoolWaitView(mainView), orderId, orderStage);
                return presenter;
            } else if (((fortyninezwigojpmd_2) scene).fortynineiwugu()
                    == 0) {
                CarPoolPresenter presenter =
                        new CarPoolPresenter(new CarPoolView(mainView, 0), orderId,orderStage);
                return presenter;
            } else if (((fortyninezwigojpmd_2) scene).fortynineiwugu()
                    == 2) {
                CarPoolPresenter presenter =
                        new CarPoolPresenter(new CarPoolView(mainView, 1), orderId,orderStage);
                return presenter;
            }
        } else if (scene instanceof com.didichuxing.map.maprouter.sdk.base.fortyninekybfvtcq_2) {
            // 巡航
            return new com.didi.nav.sdk.driver.staticorder.cruise.fortyninejhypcpl_2(
                    new com.didi.nav.sdk.driver.staticorder.cruise.fortyninenoidkfrnl_2(mainView), orderId, orderStage
            );
        }
        // Reached for any scene type not tested above and for the unhandled values in the car-pool
        // branch, so callers must handle null.
        return null;
    }


    public void setOrderStage(int stage){
        this.orderStage = stage;
    }

}
