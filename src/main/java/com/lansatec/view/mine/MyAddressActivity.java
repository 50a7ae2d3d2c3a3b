/*
 * Shows the user's shipping addresses and lets them add, edit or delete one, or set a default, or
 * pick one to hand back when opened in choice mode. The presenter fetches the list and delivers it
 * to setData. The adapter reports row actions through the ClickListener methods, and each of these
 * calls the presenter or opens another screen. Successful default and delete calls end in a fresh
 * getAddress, and so does an RxBus event on the refresh-address channel while the activity is
 * alive.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.rxbus.RxBus;
import com.mylhyl.circledialog.CircleDialog;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.MyAddressAdapter;
import com.lansatec.moudle.bean.ShippingAddressBean;
import com.lansatec.presenter.MyAddressPresenter;
import com.lansatec.view.interfaces.MyAddressView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * 收货地址
 */
public class MyAddressActivity extends BaseActivity<MyAddressView, MyAddressPresenter> implements MyAddressView, MyAddressAdapter.ClickListener {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.btn_add)
    Button btnAdd;
    /**
     * Holds the rows on screen; the positions passed to the click callbacks index into its data
     * list.
     */
    private MyAddressAdapter addressAdapter;
    /**
     * Launch mode read from the intent; only Constants.choice_address makes a row tap select that
     * address and close the screen.
     */
    private String type;


    /**
     * Pass Constants.choice_address as type to pick an address through startActivityForResult, or
     * any other value, null included, for plain management.
     */
    public static Intent getLaunchIntent(Context context, String type) {
        Intent intent = new Intent(context, MyAddressActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getStringExtra("type");
        nav_bar.showBack();
        nav_bar.setTitle("管理收货地址");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
        // The adapter was created just above, which setData needs because it writes straight into
        // addressAdapter.
        presenter.getAddress();
        // Subscribing through bindToLifecycle ties the subscription to this activity's lifecycle,
        // so it stops with the activity.
        initRxbus();
    }


    private void initRxbus() {
        RxBus.getDefault().toObservable(Integer.class,Constants.Rxbus.rxbus_refresh_address).compose(bindToLifecycle()).subscribe(new RxBusSubscriber<Integer>() {
            @Override
            public void receive(Integer data) {
                if(addressAdapter != null){
                    // With exactly one address listed the rows are cleared at once; with two or
                    // more, the old rows stay on screen until the reload replaces them in setData.
                    if(addressAdapter.getData().size() == 1){
                        addressAdapter.clear();
                    }
                }
                presenter.getAddress();
            }
        });
    }

    private void initRecy() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressAdapter = new MyAddressAdapter(this, R.layout.item_my_address);
        addressAdapter.setListener(this);
        recyView.setAdapter(addressAdapter);
    }

    @Override
    protected MyAddressPresenter createPresenter() {
        return new MyAddressPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires btn_add to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        startActivity(NewAddressActivity.getLaunchIntent(this));
    }

    @Override
    public void setData(ArrayList<ShippingAddressBean> data) {
        // Replaces every row, so positions from later callbacks index into this new list.
        addressAdapter.replaceAll(data);
    }

    @Override
    public void setDefaultSuccess() {
        // Reloads the whole list instead of editing rows, so which address shows as default comes
        // from the fetched data.
        presenter.getAddress();
    }

    @Override
    public void deleteSuccess() {
        presenter.getAddress();
    }

    @Override
    public void editAddress(int position) {
        // Only the address id is passed on; EditAddressActivity receives nothing else about the
        // row.
        String addressId = addressAdapter.getData().get(position).addressId;
        startActivity(EditAddressActivity.getLaunchIntent(this,addressId));
    }

    @Override
    public void delAddress(int position) {
        // The bean is captured now, so the confirmed delete sends this address's id even if the
        // list is reloaded while the dialog is open.
        ShippingAddressBean shippingAddressBean = addressAdapter.getData().get(position);
        new CircleDialog.Builder(this)
                .setText("确定删除该地址?")
                .setTitle("提示")
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the RxBus handler: a list of one is emptied right away, and
                        // longer lists wait for deleteSuccess to reload.
                        if(addressAdapter.getData().size() == 1){
                            addressAdapter.clear();
                        }
                        presenter.deleteAddress(shippingAddressBean.addressId);
                    }
                })
                .show();
    }

    @Override
    public void checkAddress(int position, boolean isCkeck) {
        ShippingAddressBean  shippingAddressBean = addressAdapter.getData().get(position);
        // isCkeck is passed through as given, so unchecking a row sends false to setDefault.
        presenter.setDefault(shippingAddressBean.addressId,isCkeck);
    }

    @Override
    public void onItemClick(int position) {
        // Outside choice mode a row tap does nothing here.
        if(Constants.choice_address.equals(type)){
            ShippingAddressBean shippingAddressBean = addressAdapter.getData().get(position);
            Intent intent = new Intent();
            // The caller reads the chosen ShippingAddressBean from the RESULT_OK data under
            // Constants.address_result_data.
            intent.putExtra(Constants.address_result_data,shippingAddressBean);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
