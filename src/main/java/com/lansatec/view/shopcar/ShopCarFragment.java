/*
 * Shows the shopping cart as a list and keeps each item's selection and quantity in the adapter's
 * ShopCarBean objects, deriving the total of selected items from them. The presenter fills the
 * list through setData, and the two item delegates call back into this fragment for quantity,
 * selection, deletion and money changes. Deletion from the nav bar or from a row records the cart
 * ids in deleting and asks the presenter to delete them; deleteSuccess later removes those ids
 * from the adapter. Checkout builds a RequestOrderProduct from the selected items and opens
 * ConfirmOrderActivity.
 */
package com.lansatec.view.shopcar;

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
import butterknife.OnClick;

import com.corelibs.base.BaseFragment;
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
import com.lansatec.presenter.ShopCarPresenter;
import com.lansatec.view.home.ConfirmOrderActivity;
import com.lansatec.view.interfaces.ShopCarView;
import com.lansatec.widget.NavBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCarFragment extends BaseFragment<ShopCarView, ShopCarPresenter> implements ShopCarView, ShoppingCarOneDelegate.ShopCarClickListener, ShoppingCarTwoDelegate.ShopingCarListenerTwo {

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
    private ShopingCarAdapter shopingCarAdapter;
    /**
     * Holds the ids of the latest delete request; deleteSuccess removes adapter rows whose
     * shopCartId is in this list, so it is assigned before each presenter.deleteGoods call.
     */
    private ArrayList<String> deleting = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fg_shop_car;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.setTitle("购物车");
        nav_bar.setStatusBarColor(ContextCompat.getColor(getActivity(),R.color.status_bar_color1));
        nav_bar.showRightText(R.string.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final List<ShopCarBean> data = shopingCarAdapter.getData();
                final ArrayList<String> shopCartIds = new ArrayList<>();
                /**
                 * 选中的数据全部删除
                 */
                for (Iterator<ShopCarBean> iterator = data.iterator(); iterator.hasNext(); ) {
                    ShopCarBean next = iterator.next();
                    if (next.isCheck){
                        shopCartIds.add(next.shopCartId);
                    }
                }
                // With nothing checked no dialog opens; otherwise the ids are committed only when
                // the user presses the positive button.
                if (shopCartIds.size()==0){
                    ToastMgr.show("请选择要删除的商品!");
                }else{
                    new CircleDialog.Builder(getActivity())
                            .setText("确定删除商品?")
                            .setTitle("提示")
                            .setNegative("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {


                                }
                            })
                            .setPositive("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Assigning the captured list here, not before the dialog,
                                    // keeps a cancelled dialog from changing which rows
                                    // deleteSuccess removes.
                                    deleting = shopCartIds;
                                    presenter.deleteGoods(shopCartIds);
                                }
                            })
                            .show();
                }


            }
        });
        initData();
        presenter.getShopingCarGoods();
    }

    @Override
    protected ShopCarPresenter createPresenter() {
        return new ShopCarPresenter();
    }

    private void initData() {
        recyView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        shopingCarAdapter = new ShopingCarAdapter(getActivity());
        shopingCarAdapter.addItemViewDelegate(new ShoppingCarOneDelegate(getActivity(), this));
        shopingCarAdapter.addItemViewDelegate(new ShoppingCarTwoDelegate(getActivity(), this));
        recyView.setAdapter(shopingCarAdapter);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getShopingCarGoods();
                // finishRefresh is called right after getShopingCarGoods returns, without waiting
                // for setData.
                smartRefresh.finishRefresh();
            }
        });
        // Load-more is disabled; the whole cart is fetched on every refresh.
        smartRefresh.setEnableLoadMore(false);
    }


    @OnClick({R.id.ck_allCheck, R.id.tv_GoForPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //全选
            case R.id.ck_allCheck:
                boolean checked = ckAllCheck.isChecked();
                List<ShopCarBean> data = shopingCarAdapter.getData();
                // A null or empty cart leaves the items and the total untouched, although the
                // checkbox itself has still toggled.
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        ShopCarBean shopCarBean = data.get(i);
                        shopCarBean.isCheck=checked;
                    }
                    shopingCarAdapter.notifyDataSetChanged();
                    //总价格
                    setMoney();
                }
                break;
            //去结算
            case R.id.tv_GoForPay:
                List<ShopCarBean> shopCarBeen = shopingCarAdapter.getData();

                if (shopCarBeen != null && shopCarBeen.size() > 0) {

                    //遍历生成合适的传播类
                    RequestOrderProduct requestOrderProduct=new RequestOrderProduct();
                    ArrayList<OrderProductBean> orderProductBeen = new ArrayList<>();
                    // Only checked items become OrderProductBeans. For example, with two rows and
                    // one checked, the request holds a single entry carrying that row's productId,
                    // its shopNum as productNum, its dayanSpecId as specId, and its shopCartId.
                    for (ShopCarBean shopCarBean : shopCarBeen) {
                        if (shopCarBean.isCheck){
                            OrderProductBean orderProductBean=new OrderProductBean();
                            orderProductBean.productId=shopCarBean.productId;
                            orderProductBean.productNum=shopCarBean.shopNum;
                            orderProductBean.specId=shopCarBean.dayanSpecId;
                            orderProductBean.shopCartId=shopCarBean.shopCartId;
                            orderProductBeen.add(orderProductBean);
                        }
                    }

                    requestOrderProduct.orderProduct=orderProductBeen;
                    requestOrderProduct.openGroupType="2";
                    //没有选中商品时不提交订单
                    if(requestOrderProduct.orderProduct.size()==0){
                        ToastMgr.show("请选择商品!");
                    }else{
                        startActivity(ConfirmOrderActivity.getLaunchIntent(getActivity(), requestOrderProduct));
                    }


                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setData(ArrayList<ShopCarBean> data) {
        // Null and empty lists both clear the adapter and show the empty-cart background. In every
        // case select-all is reset and the total is recomputed from the new items' isCheck flags.
        if (data == null || data.size()==0) {
            shopingCarAdapter.clear();
            smartRefresh.setBackgroundResource(R.mipmap.bg_shop_empty);
        } else {
            smartRefresh.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.bg_color));
            shopingCarAdapter.replaceAll(data);
        }
        ckAllCheck.setChecked(false);
        setMoney();
    }

    @Override
    public void deleteSuccess() {
        // Rows are removed by id rather than position, so a row already dropped locally by
        // delete(position) is simply not found again.
        for (Iterator<ShopCarBean> iterator = shopingCarAdapter.getData().iterator(); iterator.hasNext(); ) {
            if (deleting.contains(iterator.next().shopCartId)) iterator.remove();
        }
        //刷新数据
        shopingCarAdapter.notifyDataSetChanged();
        //判断时候删除完全
        if (shopingCarAdapter.getData().size() == 0) {
            smartRefresh.setBackgroundResource(R.mipmap.bg_shop_empty);

        }
        setMoney();
        ToastMgr.show("删除成功!");
    }


    /*****************************************************************
     * 实现ShopCarClickListener接口
     *****************************************************************/

    @Override
    public void changeMoney() {
        setMoney();
    }

    @Override
    public void toMinusNum(int position) {
        ShopCarBean shopCarBean = shopingCarAdapter.getData().get(position);
        // shopNum is stored as a string and parsed on every tap; a non-numeric value throws
        // NumberFormatException.
        int num = Integer.parseInt(shopCarBean.shopNum);
        // The count stops at 1, yet changeNum is still sent; for example, 1 stays 1 and the
        // presenter receives 1.
        if (num > 1) {
            num--;
        }
        shopCarBean.shopNum=""+num;
        shopingCarAdapter.notifyDataSetChanged();
        presenter.changeNum(shopCarBean.shopCartId,num);
    }

    @Override
    public void toAddNum(int position) {
        ShopCarBean shopCarBean = shopingCarAdapter.getData().get(position);
        int num = Integer.parseInt(shopCarBean.shopNum);
        int stock= Integer.parseInt(shopCarBean.productStock);
        // The count rises only while it is below productStock; with stock 5 and 5 in the cart it
        // stays at 5, and 5 is still sent to the presenter.
        if (num<stock){
            num++;
        }
        shopCarBean.shopNum=""+num;
        shopingCarAdapter.notifyDataSetChanged();
        presenter.changeNum(shopCarBean.shopCartId,num);
    }

    @Override
    public void setCheck(int position) {
        ShopCarBean shopCarBean = shopingCarAdapter.getData().get(position);
        shopCarBean.isCheck=!shopCarBean.isCheck;
        shopingCarAdapter.notifyDataSetChanged();
        setMoney();
        // Select-all mirrors the items, so it is checked only when every item is checked.
        if (isAllCheck()){
            ckAllCheck.setChecked(true);
        }else{
            ckAllCheck.setChecked(false);
        }

    }

    @Override
    public void delete(int position) {
        ShopCarBean shopCarBean = shopingCarAdapter.getData().get(position);
        // The row leaves the local list at once, before the server answers. The adapter is not
        // notified here; the list redraws when deleteSuccess calls notifyDataSetChanged.
        shopingCarAdapter.getData().remove(position);
        ArrayList<String> shopCartIds=new ArrayList<>();
        shopCartIds.add(shopCarBean.shopCartId);
        deleting = shopCartIds;
        presenter.deleteGoods(shopCartIds);


    }

    public  void setMoney(){
        double money=0.0;
        List<ShopCarBean> data = shopingCarAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            ShopCarBean shoppingCartBean = data.get(i);
            if(shoppingCartBean.isCheck){
                // Each checked row adds orderAmount times shopNum, both parsed as doubles; for
                // example, "12.50" and "3" add 37.5. A non-numeric value throws
                // NumberFormatException.
                money+=Double.parseDouble(shoppingCartBean.orderAmount)*Double.parseDouble(""+shoppingCartBean.shopNum);
            }
        }
        // The pattern keeps exactly two decimals and at least one integer digit, so 0 shows as
        // ￥0.00 and 37.5 as ￥37.50.
        DecimalFormat df   = new DecimalFormat("##0.00");
        tvShowMoney.setText("￥"+df.format(money));
    }
    /**
     * Returns true for an empty list, since no unchecked item is found.
     */
    private boolean isAllCheck() {
        List<ShopCarBean> data = shopingCarAdapter.getData();
        for (ShopCarBean group : data) {
            if (!group.isCheck) {
                return false;
            }
        }
        return true;
    }



}
