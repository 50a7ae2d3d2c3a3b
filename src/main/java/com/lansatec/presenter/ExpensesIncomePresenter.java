/*
 * Fetches one page of the user's expense and income records from MineApi and hands it to the view.
 * The api client is set up in onViewAttach.
 */
package com.lansatec.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.ExpensesIncomeBean;
import com.lansatec.moudle.bean.Page;
import com.lansatec.view.interfaces.ExpensesIncomeView;

import java.util.ArrayList;

public class ExpensesIncomePresenter extends BasePresenter<ExpensesIncomeView> {
    private MineApi api;

    @Override
    public void onStart() {

    }

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        api = getApi(MineApi.class);
    }

    /**
     * pageNumber and pageSize go straight into a Page bean. isRefuresh is not sent and is only
     * passed back to view.setData with the list.
     */
    public void getData(int pageNumber, int pageSize, boolean isRefuresh) {
        view.showLoading();
        Page page = new Page(pageNumber, pageSize);
        okhttp3.RequestBody requestBody = RequestBody.getRequestBody(page);
        api.queryGuideFlowWater(requestBody).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ArrayList<ExpensesIncomeBean>>>(view) {
                    @Override
                    public void success(BaseData<ArrayList<ExpensesIncomeBean>> arrayListBaseData) {
                        view.setData(arrayListBaseData.data,isRefuresh);

                    }
                });

    }
}
