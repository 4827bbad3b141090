/*
 * Drives the repair work order screen. Most public methods show a progress dialog, subscribe to
 * one remote call through addSubscription, and send the reply to a matching view method. Failures
 * go to showMsg, and the dialog is closed in onCompleted. Calls go through four inherited service
 * handles, picked per endpoint: apiStores, apiStores_repair, apiStores_public and apiStores_uua.
 * Replies typed as a single bean reach the view as objects. Most list replies are turned back into
 * JSON text so the view can parse them into its own types. The view given to the constructor is
 * the shared state that the callbacks read.
 */
package com.cc.aiways.presenter.impl;

import android.util.Log;

import com.cc.aiways.https.APICallbackPublic;
import com.cc.aiways.https.SubscriberCallPublic;
import com.cc.aiways.model.MaintainsFindBean;
import com.cc.aiways.model.ProjectListVM;
import com.cc.aiways.model.RepairWorkBean;
import com.cc.aiways.model.ResultData;
import com.cc.aiways.model.ResultUPS;
import com.cc.aiways.model.WarningBean;
import com.cc.aiways.presenter.IRepairWorkActivityPresenter;
import com.cc.aiways.uiview.IRepairWorkActivityView;
import com.cc.aiways.utils.AppUtils;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The base class supplies the view field, the service handles and addSubscription. This class only
 * builds each request and decides which view method gets the result.
 */
public class RepairWorkActivityPresenter extends BasePresenter<IRepairWorkActivityView> implements IRepairWorkActivityPresenter {

    public RepairWorkActivityPresenter(IRepairWorkActivityView view) {
        // This must run before any request method, because the callbacks below dereference view.
        attachView(view);
    }

    @Override
    public void caeate(RepairWorkBean bean) {
        // The dialog is opened before subscribing and closed only in onCompleted, so neither the
        // success branch nor the failure branch closes it itself.
        view.showProgressDialog();
        addSubscription(apiStores.create(bean), new SubscriberCallPublic<ResultUPS<MaintainsFindBean>>(new APICallbackPublic<ResultUPS<MaintainsFindBean>>() {
            @Override
            public void onSuccess(ResultUPS<MaintainsFindBean> model) {
                // Logs the whole response wrapper as JSON before the payload is handed over.
                Log.i("AiwaysLogInfo === > ","创建维修工单 ===== " + new Gson().toJson(model));
                // Only the MaintainsFindBean payload reaches the view. The wrapper's code is not
                // checked here, unlike in warning.
                view.showCreate(model.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                // The numeric code is dropped and only the message is shown. Every onFailure in
                // this class follows the same rule.
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));

    }

    @Override
    public void getMaintainsFind(int page, String vin) {
        view.showProgressDialog();
        // page and vin are forwarded unchanged, and the reply is a single MaintainsFindBean rather
        // than a list.
        addSubscription(apiStores.MaintainsFind(page, vin), new SubscriberCallPublic<ResultUPS<MaintainsFindBean>>(new APICallbackPublic<ResultUPS<MaintainsFindBean>>() {
            @Override
            public void onSuccess(ResultUPS<MaintainsFindBean> model) {
                AppUtils.i("AiwaysLogInfo === > ","维修工单详情 == " + new Gson().toJson(model).toString());
                view.showMaintains(model.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void ClaimapplyUnused(String model_id, String small_id, String begin_year, String province) {
        view.showProgressDialog();
        // Uses the repair service handle. The four string filters are passed through in their
        // declared order.
        addSubscription(apiStores_repair.claimapplyUnused(model_id,small_id,begin_year,province), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                // Raw cast: the payload must be a list or null, otherwise onSuccess throws a
                // ClassCastException.
                ArrayList list = (ArrayList) model.getData();
                Log.i("AiwaysLogInfo === > "," === > " + new Gson().toJson(model).toString());
                // The view gets the list object itself, not JSON text as the dictionary lookups
                // below produce.
                view.showClaimapplyUnused(list);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getParentKey(String parentKey, String groupKey) {
        view.showProgressDialog();
        // Asks the shared dictionary service for the entries under parentKey within groupKey.
        addSubscription(apiStores_public.parentKey(parentKey, groupKey), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                // The payload is typed Object, so it is cast to a list and written back out as
                // JSON text. For example, two entries become a two-element JSON array string, and
                // a null payload casts without error and becomes the text null.
                ArrayList list = (ArrayList) bean.getData();
                String json = new Gson().toJson(list);
                view.showParentKey(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getFWLXKey(String parentKey, String groupKey) {
        view.showProgressDialog();
        // Same endpoint and handling as getParentKey. Only the target showFWKey differs, so the
        // view can tell which dictionary answered even if several lookups are running at once.
        addSubscription(apiStores_public.parentKey(parentKey, groupKey), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                ArrayList list = (ArrayList) bean.getData();
                String json = new Gson().toJson(list);
                view.showFWKey(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getLLCKKey(String parentKey, String groupKey) {
        view.showProgressDialog();
        // Another call to the same dictionary endpoint, sent to showCKKey so its reply stays apart
        // from the other two lookups.
        addSubscription(apiStores_public.parentKey(parentKey, groupKey), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                ArrayList list = (ArrayList) bean.getData();
                String json = new Gson().toJson(list);
                view.showCKKey(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getServiceUsers(int pageNum, int pageSize, String creatorId, String machineStartTime, String dealerId, String workTime) {
        view.showProgressDialog();
        // Uses the apiStores_uua handle. The page number, page size and filters are forwarded as
        // given, with no paging logic here.
        addSubscription(apiStores_uua.ServiceUsers(pageNum, pageSize, creatorId, machineStartTime, dealerId, workTime), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                ArrayList list = (ArrayList) bean.getData();
                String json = new Gson().toJson(list);
                // The whole response wrapper is logged, while the view receives only the list,
                // written again as JSON.
                Log.i("AiwaysLogInfo === > ","获取服务顾问 ===== " + new Gson().toJson(bean));
                view.showServiceUsers(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getMaintainsList(String shopName, String customerId, String modelId, String startTime) {
        view.showProgressDialog();
        // The four filters go to the main apiStores handle, and the reply is handled as a JSON
        // list like the dictionary lookups.
        addSubscription(apiStores.MaintainsList(shopName, customerId, modelId, startTime), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                ArrayList list = (ArrayList) bean.getData();
                String json = new Gson().toJson(list);
                Log.i("AiwaysLogInfo === > ","获取维修班组 ===== " + new Gson().toJson(list));
                view.showMaintainsList(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getstartWork(long id, String remark) {
        view.showProgressDialog();
        // The payload is ignored. Success alone triggers showStartWork, so the view must refresh
        // any state it needs by itself.
        addSubscription(apiStores.startWork(id,remark), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                view.showStartWork();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getUpdate(RepairWorkBean bean) {
        view.showProgressDialog();
        // The reply is typed MaintainsFindBean, but onSuccess does not read it and only calls
        // showUpdate.
        addSubscription(apiStores.MaintainsUpdate(bean), new SubscriberCallPublic<ResultUPS<MaintainsFindBean>>(new APICallbackPublic<ResultUPS<MaintainsFindBean>>() {
            @Override
            public void onSuccess(ResultUPS<MaintainsFindBean> bean) {
                view.showUpdate();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getApportionment(RepairWorkBean bean) {
        view.showProgressDialog();
        // Sends the whole RepairWorkBean and reports only success or failure.
        addSubscription(apiStores.MaintainsApportionment(bean), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                view.showApportionment();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getDoneaudit(RepairWorkBean bean) {
        view.showProgressDialog();
        // Same pattern as getApportionment with a different endpoint: the bean goes out and only a
        // completion signal comes back to the view.
        addSubscription(apiStores.MaintainsDoneaudit(bean), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                view.showDoneaudit();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getRepair(String orderNo, String vin) {
        view.showProgressDialog();
        // The order number and VIN identify the order. Any reply data is discarded and only
        // showRepair is called.
        addSubscription(apiStores.MaintainsRepair(orderNo, vin), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                view.showRepair();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getQualityChecked(String orderNo, String vin) {
        view.showProgressDialog();
        // Same orderNo and vin pair as getRepair. Success calls showChecked with no data.
        addSubscription(apiStores.Qualitychecked(orderNo, vin), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                view.showChecked();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getSettlement(String orderNo, String vin) {
        view.showProgressDialog();
        // Forwards orderNo and vin to the settlement endpoint and signals showSettlement on
        // success.
        addSubscription(apiStores.MaintainsSettlement(orderNo, vin), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                view.showSettlement();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void payment(String orderNo, String vin) {
        view.showProgressDialog();
        // On success the view's payment method is called with no arguments, and the reply body is
        // not read.
        addSubscription(apiStores.payment(orderNo, vin), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                view.payment();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getDisabled(String orderNo, String vin) {
        view.showProgressDialog();
        // Forwards orderNo and vin, and reports success through showDisabled.
        addSubscription(apiStores.MaintainsDisabled(orderNo, vin), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                view.showDisabled();
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void OrderVin(String orderNo, String vin) {

    }

    @Override
    public void getOrderNo(String vin, String orderNo) {
        // The parameters come in the order vin then orderNo, the reverse of getRepair and its
        // siblings, and are forwarded in that same order.
        view.showProgressDialog();
        addSubscription(apiStores.getOrderNo(vin, orderNo), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {

            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));

    }

    @Override
    public void getInfoByOrderNo(String vin, String orderNo) {
        view.showProgressDialog();
        // Also takes vin before orderNo. The single MaintainsFindBean payload goes to
        // showOrderInfo after the full reply is logged.
        addSubscription(apiStores.getInfoByOrderNo(vin, orderNo), new SubscriberCallPublic<ResultUPS<MaintainsFindBean>>(new APICallbackPublic<ResultUPS<MaintainsFindBean>>() {
            @Override
            public void onSuccess(ResultUPS<MaintainsFindBean> bean) {
                Log.i("AiwaysLogInfo === > ","InfoByOrderNo == > " +  new Gson().toJson(bean).toString());
                view.showOrderInfo(bean.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getReservationActivityNo() {

    }

    @Override
    public void warning(String orderNo) {
        view.showProgressDialog();
        // Queries the repair service by order number alone, and the reply carries a WarningBean.
        addSubscription(apiStores_repair.warning(orderNo), new SubscriberCallPublic<ResultUPS<WarningBean>>(new APICallbackPublic<ResultUPS<WarningBean>>() {
            @Override
            public void onSuccess(ResultUPS<WarningBean> bean) {
                // This is the only method here that checks the body's code inside onSuccess. Only
                // 200 passes the data to showWarning. Any other code shows a fixed toast through
                // ToastUtil instead of view.showMsg, so the server's own message is not shown.
                if (200 == bean.getCode()) {
                    view.showWarning(bean.getData());
                } else {
                    ToastUtil.showToast("调取三包预警信息失败");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void getWxlxAndJssx(String parentKey, String groupKey) {
        view.showProgressDialog();
        // Uses a dedicated dictionary endpoint rather than parentKey, with the same JSON
        // re-serialisation of the returned list.
        addSubscription(apiStores_public.WxlxAndJssx(parentKey, groupKey), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                ArrayList list = (ArrayList) bean.getData();
                String json = new Gson().toJson(list);
                view.showWxlxAndJssx(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void serviceWarning(String vin, String orderNo) {
        view.showProgressDialog();
        // The VIN and order number are forwarded as given, and the returned list reaches
        // showServiceWarning as JSON text.
        addSubscription(apiStores_repair.serviceWarning(vin,orderNo), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                ArrayList list = (ArrayList) model.getData();
                String json = new Gson().toJson(list);
                view.showServiceWarning(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));

    }


    /**
     * 车辆 经销商 客户 关联查询
     *
     */
    @Override
    public void SearchCustomer(String vin, String customerName, String customerId) {
        view.showProgressDialog();
        // Any of the three filters may narrow the search. They are passed through unchanged, and
        // the matching list goes to showCusterCar as JSON.
        addSubscription(apiStores_repair.vehCustomerSearch(vin,customerName,customerId), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> model) {
                ArrayList list = (ArrayList) model.getData();
                String json = new Gson().toJson(list);
                view.showCusterCar(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void workHours(String vin, ProjectListVM model) {
        view.showProgressDialog();
        // Sends the VIN together with a ProjectListVM body, and returns the resulting list to
        // showWorkHours as JSON text.
        addSubscription(apiStores_repair.workHours(vin,model), new SubscriberCallPublic<ResultUPS<Object>>(new APICallbackPublic<ResultUPS<Object>>() {
            @Override
            public void onSuccess(ResultUPS<Object> bean) {
                ArrayList warrantyBeen = (ArrayList) bean.getData();
                String json = new Gson().toJson(warrantyBeen);
                view.showWorkHours(json);
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void claimValidation(RepairWorkBean model) {
        view.showProgressDialog();
        addSubscription(apiStores.claimValidation(model), new SubscriberCallPublic<ResultUPS<ResultData>>(new APICallbackPublic<ResultUPS<ResultData>>() {
            // The callback parameter model hides the RepairWorkBean argument of the same name, so
            // inside this callback model is the response.
            @Override
            public void onSuccess(ResultUPS<ResultData> model) {
                Log.i("AiwaysLogInfo === > "," === > " + new Gson().toJson(model));
                // The ResultData payload is passed to showValidation as an object after the full
                // reply is logged.
                view.showValidation(model.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                view.showMsg(message);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }
}
