/*
 * Loads the user's withdrawal information and submits withdrawals through MineApi for a
 * WithdrawMoneyView. Both calls need api, which onViewAttach sets, and both show loading and
 * report success back to the view.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.WithdrawMoneyBean;
import com.lansatec.moudle.bean.requestBean.RequestWithDraw;
import com.lansatec.view.interfaces.WithdrawMoneyView;

/**
 * 功能：提现
 */

public class WithdrawMoneyPresenter extends BasePresenter<WithdrawMoneyView> {

    private MineApi api;

    @Override
    public void onStart() {
    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }


    public void getData() {
        view.showLoading();
        // A bare Object is used as the request body, so the call carries no fields set by this
        // presenter.
        api.queryBindingStatus(com.lansatec.constants.RequestBody.getRequestBody(new Object()))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<WithdrawMoneyBean>>(view) {
                    @Override
                    public void success(BaseData<WithdrawMoneyBean> withdrawMoneyBeanBaseData) {
                        // The returned bean goes to setMoney as is.
                        view.setMoney(withdrawMoneyBeanBaseData.data);
                    }

                });
    }

    public void withdraw(String cashAmount) {
        view.showLoading();
        // cashAmount is sent as the string given, with no parsing or range check here.
        RequestWithDraw requestWithDraw = new RequestWithDraw(cashAmount);
        api.withDraw(com.lansatec.constants.RequestBody.getRequestBody(requestWithDraw))
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        view.withdrawSuccess();
                    }
                });
    }
}
