/*
 * Shopping cart screen: lists cart entries loaded by the presenter, lets the user check entries,
 * change quantities, delete them and move on to order confirmation, and shows the total of the
 * checked entries. The adapter's data list is the state shared by all handlers: the check,
 * quantity and delete callbacks change entries in place and then redraw with notifyDataSetChanged.
 * Check, select-all, load and delete paths call setMoney to recompute the total; quantity changes
 * update the entry and send the new count, and changeMoney recomputes the total when it is called.
 * The deleting field holds the cart ids of the latest delete request until deleteSuccess removes
 * those entries.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lansatec.R;
import com.lansatec.adapter.ShopingCarAdapter;
import com.lansatec.adapter.delegate.ShoppingCarOneDelegate;
import com.lansatec.adapter.delegate.ShoppingCarTwoDelegate;
import com.lansatec.moudle.bean.OrderProductBean;
import com.lansatec.moudle.bean.ShopCarBean;
import com.lansatec.moudle.bean.requestBean.RequestOrderProduct;
import com.lansatec.presenter.ShopingCarPresenter;
import com.lansatec.view.home.ConfirmOrderActivity;
import com.lansatec.view.interfaces.ShopingCarView;
import com.lansatec.widget.NavBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 购物车
 */

public class ShopingCarActivity extends BaseActivity<ShopingCarView, ShopingCarPresenter>
        implements ShopingCarView, ShoppingCarOneDelegate.ShopCarClickListener, ShoppingCarTwoDelegate.ShopingCarListenerTwo {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ShopingCarActivity.class);
    }
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @Bind(R.id.ck_allCheck)
    CheckBox ckAllCheck;
    @Bind(R.id.tv_txt_count)
    TextView tvTxtCount;
    @Bind(R.id.tv_show_Money)
    TextView tvShowMoney;
    @Bind(R.id.tv_GoForPay)
    TextView tvGoForPay;
    @Bind(R.id.vr_bottom)
    RelativeLayout vrBottom;


    /**
     * Created in initData; every handler reads its getData list, so initData must run before any
     * callback uses the adapter.
     */
    private ShopingCarAdapter shopingCarAdapter;
    /**
     * Cart ids sent with the most recent delete request; deleteSuccess removes the entries whose
     * shopCartId is in this list. It starts empty, so a success with no prior request removes
     * nothing.
     */
    private ArrayList<String> deleting = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_shoping_car;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("购物车");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // The delete button collects the cart ids of the checked entries; with none checked it
        // only shows a toast, otherwise it asks for confirmation first. The entries stay in the
        // list until deleteSuccess.
        nav_bar.showRightText(R.string.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ShopCarBean> data = shopingCarAdapter.getData();
                final ArrayList<String> strings = new ArrayList<>();
                Iterator<ShopCarBean> iterator = data.iterator();
                while (iterator.hasNext()) {
                    ShopCarBean shopCarBean = iterator.next();
                    boolean check = shopCarBean.isCheck;
                    if (check) {
                        strings.add(shopCarBean.shopCartId);
                    }
                }
                if (strings.size() == 0) {
                    ToastMgr.show("请选择要删除的商品!");
                } else {
                    new CircleDialog.Builder(ShopingCarActivity.this).setText("确定删除商品?").setTitle("提示").setNegative("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // deleting is replaced only on confirmation, so cancelling the dialog
                            // leaves the pending ids of an earlier request unchanged.
                            deleting = strings;
                            presenter.deleteGoods(strings);
                        }
                    }).show();
                }
            }
        });
        // initData creates the adapter before the first load is requested, because setData writes
        // into that adapter.
        initData();
        presenter.getShopingCarGoods();
    }


    private void initData() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shopingCarAdapter = new ShopingCarAdapter(this);
        // Both row delegates get this activity as their listener, so clicks in either row type
        // come back to the check, quantity and delete callbacks below.
        shopingCarAdapter.addItemViewDelegate(new ShoppingCarOneDelegate(this, this));
        shopingCarAdapter.addItemViewDelegate(new ShoppingCarTwoDelegate(this, this));
        recyView.setAdapter(shopingCarAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh is called right after the request is issued, so the
                // pull-to-refresh indicator stops without waiting for the response. Load more is
                // turned off, so the whole cart is only ever fetched by this call.
                presenter.getShopingCarGoods();
                smartRefresh.finishRefresh();
            }
        });
        smartRefresh.setEnableLoadMore(false);
    }

    @Override
    protected ShopingCarPresenter createPresenter() {
        return new ShopingCarPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ck_allCheck, R.id.tv_GoForPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ck_allCheck:
                //全选
                boolean checked = ckAllCheck.isChecked();
                List<ShopCarBean> data = shopingCarAdapter.getData();
                if (null != data && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        ShopCarBean shopCarBean = data.get(i);
                        shopCarBean.isCheck = checked;
                    }
                    shopingCarAdapter.notifyDataSetChanged();
                    setMoney();
                }
                break;
            case R.id.tv_GoForPay:
                List<ShopCarBean> shopCarBeen = shopingCarAdapter.getData();
                //去付款
                if (null != shopCarBeen && shopCarBeen.size() > 0) {
                    // Only checked entries go into the order: shopNum becomes productNum and
                    // dayanSpecId becomes specId, and openGroupType is always "2". Example: three
                    // entries with the second and third checked give two OrderProductBeans. If
                    // none is checked a toast is shown and no screen opens, and an empty cart does
                    // nothing.
                    RequestOrderProduct requestOrderProduct = new RequestOrderProduct();
                    ArrayList<OrderProductBean> orderProductBeen = new ArrayList<>();
                    for (ShopCarBean shopCarBean : shopCarBeen) {
                        boolean check = shopCarBean.isCheck;
                        if (check) {
                            OrderProductBean orderProductBean = new OrderProductBean();
                            orderProductBean.productId = shopCarBean.productId;
                            orderProductBean.productNum = shopCarBean.shopNum;
                            orderProductBean.specId = shopCarBean.dayanSpecId;
                            orderProductBean.shopCartId = shopCarBean.shopCartId;
                            orderProductBeen.add(orderProductBean);
                        }
                    }
                    requestOrderProduct.orderProduct = orderProductBeen;
                    requestOrderProduct.openGroupType = "2";

                    ArrayList<OrderProductBean> orderProduct = requestOrderProduct.orderProduct;
                    if (orderProduct.size() == 0) {
                        ToastMgr.show("请选择商品!");
                    } else {
                        startActivity(ConfirmOrderActivity.getLaunchIntent(this, requestOrderProduct));
                    }
                }
                break;
        }
    }

    @Override
    public void setData(ArrayList<ShopCarBean> data) {
        // A null or empty result clears the list and shows the empty-cart image as the refresh
        // layout's background. Otherwise the background color is restored and the list replaced.
        // In both cases select-all is unchecked and the total recomputed.
        if (null == data || data.size() == 0) {
            shopingCarAdapter.clear();
            smartRefresh.setBackgroundResource(R.mipmap.bg_shop_empty);
        } else {
            smartRefresh.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color));
            shopingCarAdapter.replaceAll(data);
        }
        ckAllCheck.setChecked(false);
        setMoney();
    }

    @Override
    public void deleteSuccess() {
        // iterator.remove deletes entries during the walk without a
        // ConcurrentModificationException. For a single-row delete the entry was already removed
        // in delete, so this loop finds nothing more to remove, but the redraw below is what takes
        // the row off screen.
        for (Iterator<ShopCarBean> iterator = shopingCarAdapter.getData().iterator(); iterator.hasNext(); ) {
            if (deleting.contains(iterator.next().shopCartId)) iterator.remove();
        }
        shopingCarAdapter.notifyDataSetChanged();
        List<ShopCarBean> data = shopingCarAdapter.getData();
        if (data.size() == 0) {
            smartRefresh.setBackgroundResource(R.mipmap.bg_shop_empty);
        }
        setMoney();
        ToastMgr.show("删除成功!");
    }

    @Override
    public void changeMoney() {
        // Recomputes the total on request from outside this class, for example from a row
        // delegate.
        setMoney();
    }

    @Override
    public void toMinusNum(int position) {
        List<ShopCarBean> data = shopingCarAdapter.getData();
        ShopCarBean shopCarBean = data.get(position);
        String shopNum = shopCarBean.shopNum;
        // shopNum must hold an integer string; anything else throws NumberFormatException. The
        // count never drops below 1: "3" becomes 2, while "1" stays 1 and is still sent. The entry
        // is updated locally before the presenter call.
        int count = Integer.parseInt(shopNum);
        if (count > 1) {
            count--;
        }
        shopCarBean.shopNum = count + "";
        shopingCarAdapter.notifyDataSetChanged();

        String shopCartId = shopCarBean.shopCartId;
        presenter.changeNum(shopCartId, count);
    }

    @Override
    public void toAddNum(int position) {
        List<ShopCarBean> data = shopingCarAdapter.getData();
        ShopCarBean shopCarBean = data.get(position);
        String shopNum = shopCarBean.shopNum;
        String productStock = shopCarBean.productStock;
        // The count is capped at productStock: shopNum "4" with stock "5" becomes 5, while "5"
        // with stock "5" stays 5 and the same count is sent again.
        int stock = Integer.parseInt(productStock);
        int count = Integer.parseInt(shopNum);
        if (count < stock) {
            count++;
        }
        shopCarBean.shopNum = count + "";
        shopingCarAdapter.notifyDataSetChanged();
        String shopCartId = shopCarBean.shopCartId;
        presenter.changeNum(shopCartId, count);
    }

    @Override
    public void setCheck(int position) {
        List<ShopCarBean> data = shopingCarAdapter.getData();
        ShopCarBean shopCarBean = data.get(position);
        boolean check = shopCarBean.isCheck;
        // Toggles one entry, redraws and recomputes the total, then syncs select-all so it is
        // checked only when every entry is checked.
        shopCarBean.isCheck = !check;
        shopingCarAdapter.notifyDataSetChanged();
        setMoney();
        boolean allCheck = isAllCheck();
        if (allCheck) {
            ckAllCheck.setChecked(true);
        } else {
            ckAllCheck.setChecked(false);
        }
    }

    @Override
    public void delete(int position) {
        List<ShopCarBean> data = shopingCarAdapter.getData();
        ShopCarBean shopCarBean = data.get(position);
        // The entry leaves the adapter list before the request is sent, and deleting is replaced
        // with just its id. The list is not redrawn here; the redraw happens in deleteSuccess.
        shopingCarAdapter.getData().remove(position);
        ArrayList<String> strings = new ArrayList<>();
        strings.add(shopCarBean.shopCartId);
        deleting = strings;
        presenter.deleteGoods(strings);
    }

    public void setMoney() {
        // Sums orderAmount times shopNum over the checked entries. Both strings must parse as
        // numbers, or parseDouble throws. Example: 12.5 × 2 plus 3 × 1 gives 28, shown as
        // "￥28.00". With nothing checked it shows "￥0.00", and the pattern keeps one integer
        // digit, so 0.5 shows as "￥0.50".
        double price = 0;
        List<ShopCarBean> data = shopingCarAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ShopCarBean shoppingCartBean = data.get(i);
            boolean check = shoppingCartBean.isCheck;
            if (check) {
                double orderAmount = Double.parseDouble(shoppingCartBean.orderAmount);
                double partPrice = orderAmount * Double.parseDouble("" + shoppingCartBean.shopNum);
                price = price + partPrice;
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        String p = decimalFormat.format(price);//format 返回的是字符串
        tvShowMoney.setText("￥" + p);
    }

    /**
     * Returns true for an empty list, because no entry is unchecked.
     */
    private boolean isAllCheck() {
        List<ShopCarBean> data = shopingCarAdapter.getData();
        for (ShopCarBean shopCarBean : data) {
            if (!shopCarBean.isCheck) {
                return false;
            }
        }
        return true;
    }
}
