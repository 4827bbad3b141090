/*
 * Presenter for the appointment-order screen: it searches vehicle owners, loads warranty and
 * maintenance warnings, creates the appointment, lists service advisers, and fetches trace details
 * and the vehicle trace. The adviser lookup goes to apiStores_uua and all other requests go to
 * apiStores_repair. Each request shows the progress dialog, registers through
 * SubscriberCallPublic, reports failures via showMsg and closes the dialog in onCompleted. List
 * payloads (customers, maintenance warnings, advisers) are re-serialised to JSON strings for the
 * view, while the warning and trace results are passed as typed beans.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.TraceBean;
import com.cc.aiways.model.WarningBean;
import com.cc.aiways.model.YuYueOrderBean;
import com.cc.aiways.presenter.IYuYueOrderActivityPresenter;
import com.cc.aiways.uiview.IYuYueOrderActivityView;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class YuYueOrderActivityPresenter extends BasePresenter<IYuYueOrderActivityView> implements IYuYueOrderActivityPresenter {

    public YuYueOrderActivityPresenter(IYuYueOrderActivityView view) {
        attachView(view);
    }

    /**
     * 搜索车主客户
     */
    @Override
    public void SearchCustomer(String vin, String customerName, String mobile) {

        view.showProgressDialog();

        addSubscription(apiStores_repair.vehCustomerSearch(vin, customerName, mobile), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {

                // The data is cast to ArrayList and serialised back to JSON, leaving the view to
                // parse it into its own types; a payload that is not a list throws
                // ClassCastException here.
                ArrayList vehCustomerSearchBean = (ArrayList) model.getData();
                String customer = new Gson().toJson( vehCustomerSearchBean );
                view.showCusterCar( customer );
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * 调取三包预警信息
     */
    @Override
    public void warning(String vin) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.warning(vin), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<WarningBean>>() {
            @Override
            public void onSuccess(ResultUPS<WarningBean> model) {
                // Unlike the other callbacks here, success is also gated on the envelope's code:
                // only 200 delivers the WarningBean, and any other code shows a fixed toast and
                // leaves the view untouched.
                if (200 == model.getCode()){
                    view.showWarning(model.getData());
                }else {
                    ToastUtil.showToast( "调取三包预警信息失败" );
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * 查询保养维修预警信息
     */
    @Override
    public void serviceWarning(String vin, String orderNo) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.serviceWarning(vin, orderNo), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                ArrayList serviceWarningBeen = (ArrayList) model.getData();
                // This is the same list-to-JSON round trip as the customer search, and a null
                // payload becomes the string null.
                String serviceWarning = new Gson().toJson( serviceWarningBeen );
                view.showServiceWarning( serviceWarning );
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * 新建预约单
     */
    @Override
    public void createYYOrder(YuYueOrderBean yuYueOrderBean) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.appointmentCreate( yuYueOrderBean ), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // The reply payload of the created order is ignored, and the view is only told
                // that creation succeeded.
                view.showCreate();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getServiceUsers(int page, int size, String vin, String plateNo, String customer, String mobileNo) {

        view.showProgressDialog();
        // Paging plus the vehicle and customer filters are passed to the uua service unchanged.
        addSubscription(apiStores_uua.ServiceUsers( page, size, vin, plateNo, customer, mobileNo ), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                ArrayList serviceUsers = (ArrayList) model.getData();
                Gson gson = new Gson();
                String  serviceUsersBean = gson.toJson( serviceUsers );
                // The log line serialises the full envelope, a second JSON pass on top of the one
                // made for the view.
                Log.i("AiwaysLogInfo === > " , "获取服务顾问 ===== " + gson.toJson( model ) );
                view.showServiceUsers(serviceUsersBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));

    }

    /**
     * 服务流程详情展示
     */
    @Override
    public void details(String orderNo, String vin, String traceType) {
        view.showProgressDialog();
        // details takes the order number, VIN and trace type as separate arguments, whereas trace
        // below posts a whole bean.
        addSubscription(apiStores_repair.details( orderNo, vin, traceType ), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<TraceBean>>() {
            @Override
            public void onSuccess(ResultUPS<TraceBean> model) {
                view.showDetails(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    /**
     * 车辆路程轨迹
     */
    @Override
    public void trace(TraceBean traceBean) {
        view.showProgressDialog();
        addSubscription(apiStores_repair.trace( traceBean ), new SubscriberCallPublic<>(new APICallbackPublic<ResultUPS<TraceBean>>() {
            @Override
            public void onSuccess(ResultUPS<TraceBean> model) {
                // The returned TraceBean goes to view.trace rather than showDetails, which keeps
                // the route result apart from the details result.
                view.trace(model.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showMsg( msg );
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }

        }));
    }
}
