/*
 * String keys for order data, grouped into ParamKeys for the names of parameters and Actions for
 * the names of order events such as payment, cancellation, route change, finish and status change
 * or error.
 */
package app.order;

public interface OrderKeys {

    interface Order {
        interface ParamKeys {
            String O_STATE                  = "o_state";
            String PARAMS_PAY_STATUS        = "params_pay_status";

            String PARAMS_DATA              = "params_data";

            String PARAMS_TRAVEL_ID         = "params_travel_id";
            String PARAMS_OID               = "params_oid";
            String ORDER_PASSENGER_ID       = "order_passenger_id";
            String ORDER_BUSINESS_ID        = "order_business_id";
            String IM_PRODUCT_ID            = "im_product_id";
            /**
             * Unlike its siblings this value is camel case, so lookups must match it exactly.
             */
            String IS_ORDER_PRE_FINISHED    = "isOrderPreFinished";
        }

        interface Actions {
            /**
             * This action value is upper case while the other actions are lower case.
             */
            String ACTION_GET_PAYMENT                   = "ACTION_GET_PAYMENT";

            String ACTION_ORDER_CANCELED_BY_DRIVER      = "action_order_canceled_by_driver";

            String ACTION_ORDER_CANCEL_BY_PASSENGER     = "action_order_cancel_by_passenger";

            String ACTION_ORDER_CHANGE_ROUTE            = "action_order_change_route";

            String ACTION_ORDER_FINISH_SUCCESS          = "action_order_finish_success";

            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";

            String ACTION_ORDER_STATUS_CHANGED          = "action_order_status_changed";

            String ACTION_ORDER_STATUS_ERROR            = "action_order_status_error";
         }
    }
}
