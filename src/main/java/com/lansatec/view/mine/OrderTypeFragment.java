/*
 * Shows one tab of the order list, chosen by the index passed to newInstance, and turns each row
 * action from OrderAdapter into a presenter call, a dialog or a new screen. The presenter fills
 * the list through setData. Every successful cancel, confirm, refund or delete posts 1 on the
 * order-refresh RxBus tag, and the subscription set up in init answers by reloading this tab.
 * Paying goes through presenter.getOrder, then toPayMoney stores masterNo and starts the WeChat
 * payment. The result comes back as a broadcast to PayBackReceiver, which reads that stored
 * masterNo, and the receiver registered in init is unregistered in onDestroy.
 */
package com.lansatec.view.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.corelibs.base.BaseFragment;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.OrderAdapter;
import com.lansatec.moudle.bean.OrderBean;
import com.lansatec.moudle.bean.WeixinBean;
import com.lansatec.presenter.OrderTypePresenter;
import com.lansatec.view.home.PayErrorActivity;
import com.lansatec.view.home.PaySuccessActivity;
import com.lansatec.view.interfaces.OrderTypeView;
import com.lansatec.widget.RefundOrderDialog;
import com.lansatec.wxapi.WaChatPayResult;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderTypeFragment extends BaseFragment<OrderTypeView, OrderTypePresenter>
        implements OrderTypeView, OrderAdapter.OrderListener {
    /**
     * Also serves as the Bundle key under which newInstance stores the tab index.
     */
    private static final String TAG = "OrderTypeFragment";
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    private OrderAdapter adapter;
    /**
     * Tab index read from the arguments and passed to every getData call; in PayBackReceiver it
     * limits payment-result screens to the tab at index 1. The row callbacks below take a
     * parameter of the same name that hides this field.
     */
    private int position;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * masterNo of the order last sent to payment by toPayMoney; PayBackReceiver opens its result
     * screen for this value, which is still null if a broadcast arrives before any payment has
     * started.
     */
    private String masterNo;
    private PayBackReceiver payBackReceiver;

    /**
     * Puts pos in the arguments so init can read it back, including after the system re-creates
     * the fragment.
     */
    public static OrderTypeFragment newInstance(int pos) {
        OrderTypeFragment fragment = new OrderTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_order_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before any getData call below, since each one passes this index.
        position = getArguments().getInt(TAG);
        // Pull-to-refresh reloads this tab; finishRefresh is called right after the request is
        // issued, not when its data arrives.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.getData(position);
                smartRefresh.finishRefresh();
            }
        });
        // With load-more off, the list changes only through full reloads.
        smartRefresh.setEnableLoadMore(false);
        recyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrderAdapter(getActivity(), R.layout.item_order);
        adapter.setListener(this);
        recyView.setAdapter(adapter);
        presenter.getData(position);
        payBackReceiver = new PayBackReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("OnlinePaymentActivity");
        // Only broadcasts from senders holding PAY_BACK_PERMISSION are delivered; this
        // registration is matched by the unregister in onDestroy.
        getActivity().registerReceiver(payBackReceiver, filter, Constants.PAY_BACK_PERMISSION, null);

        // Any send on the refresh-order tag, including the ones this class makes after a
        // successful action, reloads this tab; bindToLifecycle drops the subscription when the
        // fragment's lifecycle ends.
        RxBus.getDefault().toObservable(Integer.class, Constants.Rxbus.rxbus_refresh_order)
                .compose(this.<Integer>bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        presenter.getData(position);
                    }
                });

    }

    @Override
    protected OrderTypePresenter createPresenter() {
        return new OrderTypePresenter();
    }

    @Override
    public void setData(ArrayList<OrderBean> data) {
        // Replaces the whole adapter list, so the row indexes passed to the callbacks below refer
        // to this latest data.
        adapter.replaceAll(data);
    }

    @Override
    public void cancleSuccess() {
        ToastMgr.show("取消订单成功!");
        // The refresh goes out on the bus rather than as a direct reload, so every subscribed
        // order tab reloads, this one included.
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);

    }

    @Override
    public void toPayMoney(WeixinBean data) {
        // Saved before the payment starts so the later PayBackReceiver broadcast can name this
        // order.
        masterNo = data.masterNo;
        WaChatPayResult waChatPayResult = new WaChatPayResult();
        waChatPayResult.weChatPay(getActivity(), data);

    }

    @Override
    public void confirmSuccess() {
        ToastMgr.show("确认成功!");
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);
    }

    @Override
    public void refundSuccess() {
        ToastMgr.show("申请成功!");
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);
    }

    @Override
    public void deleteOrderSuccess() {
        ToastMgr.show("删除成功!");
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);

    }

    @Override
//    取消订单
    public void cancleOrder(int position) {
        // Here position is the adapter row, not the tab field; the order status is sent along with
        // masterNo.
        OrderBean orderBean = adapter.getData().get(position);
        String masterNo = orderBean.masterNo;
        String orderStatus = orderBean.orderStatus;
        presenter.cancleOrder(masterNo, orderStatus);

    }

    @Override
//    查看物流
    public void seachLogistics(int position) {
        OrderBean orderBean = adapter.getData().get(position);
        String masterNo = orderBean.masterNo;
        startActivity(LogisticActivity.getLaunchIntent(getActivity(), masterNo));
    }

    @Override
    public void toPay(int position) {
        // Kept final for the dialog callback. The dialog offers one WeChat item, and picking it
        // asks the presenter for the payment order, which comes back through toPayMoney.
        final OrderBean orderBean = adapter.getData().get(position);
        ArrayList<String> strings = new ArrayList<>();
        strings.add("微信");
        new CircleDialog.Builder(getActivity())
                .setTitle("支付方式")
                .setItems(strings, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The inner position is the picked item index and goes unused, since only
                        // one payment option is listed.
                        presenter.getOrder(orderBean.masterNo);

                    }
                })
                .configItems(new ConfigItems() {
                    @Override
                    public void onConfig(ItemsParams params) {
                        params.textColor = ContextCompat.getColor(getActivity(),R.color.blue_FF);

                    }
                })
                .setNegative("取消", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = ContextCompat.getColor(getActivity(),R.color.blue_FF);
                    }
                })
                .show();

    }

    @Override

    public void seachOrder(int position) {
        OrderBean orderBean = adapter.getData().get(position);
        String masterNo = orderBean.masterNo;
        startActivity(OrderDetailActivity.getLaunchIntent(getActivity(), masterNo));
    }

    @Override
    public void confirmOrder(int position) {
        OrderBean orderBean = adapter.getData().get(position);
        String masterNo = orderBean.masterNo;
        presenter.confirmOrder(masterNo);
    }

    @Override
    public void refundingOrder(int position) {
        OrderBean orderBean = adapter.getData().get(position);
        final String masterNo = orderBean.masterNo;
        // The refund request is sent only when the user confirms, with the reason taken from the
        // dialog.
        final RefundOrderDialog refundOrderDialog = new RefundOrderDialog(getActivity());
        refundOrderDialog.setOnClickListener(new RefundOrderDialog.OnListener() {
            @Override
            public void onSure(String reason) {
                presenter.refundORderHttp(masterNo, reason);
            }
        });
        refundOrderDialog.show();
    }

    @Override
    public void deleteOrder(int position) {
        OrderBean orderBean = adapter.getData().get(position);
        final String masterNo = orderBean.masterNo;
        final String orderStatus = orderBean.orderStatus;
        // Deletion waits for the positive button; the negative button only closes the dialog.
        new CircleDialog.Builder(getActivity())
                .setText("确定删除该订单?")
                .setTitle("提示")
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteOrder(masterNo, orderStatus);

                    }
                })
                .show();


    }

    @Override
    public void evaluateOrder(int position) {
        OrderBean orderBean = adapter.getData().get(position);
        final String masterNo = orderBean.masterNo;
        startActivity(OrderEvaluateListActivity.getLaunchIntent(getActivity(), masterNo));
    }

    @Override
    public void applySales() {
        // Opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01234567890"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        getActivity().unregisterReceiver(payBackReceiver);
    }

    /**
     * Maps the pay-result code: 0 shows the success screen, while -1 and -2 show the error screen,
     * each for the stored masterNo. This happens only in the tab at index 1, so other tab
     * instances that also receive the broadcast do nothing.
     */
    private class PayBackReceiver extends BroadcastReceiver {
        public PayBackReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and takes the success branch; codes other than 0, -1 and
            // -2 are ignored.
            int code = intent.getIntExtra("intent_key", 0);
            if (code == 0) {
                if (position == 1) {
                    startActivity(PaySuccessActivity.getLaunchIntent(getActivity(), masterNo));
                    ToastMgr.show("支付成功!");
                }

            } else if (code == -1) {
                if (position == 1) {
                    startActivity(PayErrorActivity.getLaunchIntent(getActivity(), masterNo));
                    ToastMgr.show("支付失败!");
                }

            } else if (code == -2) {
                if (position == 1) {
                    startActivity(PayErrorActivity.getLaunchIntent(getActivity(), masterNo));
                    ToastMgr.show("支付失败!");
                }

            }
        }
    }

}
