/*
 * Lists the user's gift cards and lets them add one by card number. init requests the cards and
 * sets up the RecyclerView, and setData switches between an empty-state layout and the list.
 * Adding a card first asks the presenter whether a phone is bound. showBindPhone then opens either
 * the card-number dialog or a phone-verification dialog, whose callbacks drive getCode and
 * bindCode. The bind-card row skips that check and opens the card-number dialog directly.
 * refushData reloads the list when the presenter calls it.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.lansatec.R;
import com.lansatec.adapter.GiftCardAdapter;
import com.lansatec.moudle.bean.GiftCardBean;
import com.lansatec.presenter.GiftCardPresenter;
import com.lansatec.view.interfaces.GiftCardView;
import com.lansatec.widget.CheckPhoneDialog;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class GiftCardActivity extends BaseActivity<GiftCardView,GiftCardPresenter> implements
        GiftCardView
{

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.ll_bg)
    LinearLayout ll_bg;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    @Bind(R.id.ll_data)
    LinearLayout ll_data;

    public static Intent getLaunchIntent(Context context)
    {
        return new Intent(context, GiftCardActivity.class);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.act_gift_card;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        nav_bar.showBack();
        nav_bar.setTitle("礼品卡");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // The response reaches setData, which fills adapter; initRecy on the next line creates
        // that adapter.
        presenter.getGiftCard();
        initRecy();
    }

    private void initRecy() {
        recy_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter=new GiftCardAdapter(this, R.layout.item_gift_card, new GiftCardAdapter.OnClickListener() {
            @Override
            public void onItemClick(int pos) {

            }
        });
        recy_view.setAdapter(adapter);
    }

    @Override
    protected GiftCardPresenter createPresenter() {
        return new GiftCardPresenter();
    }

    private GiftCardAdapter adapter;

    @OnClick({R.id.tv_add_card, R.id.ll_bind_card})
    public void onClick(View view) {
        // Both ids reach this method through the view binder. tv_add_card goes through the phone
        // check first, while ll_bind_card opens the card dialog at once.
        switch (view.getId()) {
            case R.id.tv_add_card:
                presenter.checkUserPhone();

                break;
            case R.id.ll_bind_card:
                showDialog();
                break;
        }
    }

    /**
     * Kept as a field so that bindSuccess can dismiss the dialog opened here. It is created only
     * when showBindPhone takes its else branch.
     */
    private CheckPhoneDialog checkPhoneDialog;
    @Override
    public void showBindPhone(String data) {
        // Only the exact string "1" opens the card dialog; any other value, null included, opens
        // the phone verification dialog instead.
        if("1".equals(data))
        {
            showDialog();
        }else
        {
            // A new dialog is built on each call, replacing the previous reference.
            checkPhoneDialog = new CheckPhoneDialog(this);
            checkPhoneDialog.setListener(new CheckPhoneDialog.ClickListener() {
                @Override
                public void getCode(String phone) {
                    // The dialog's callbacks forward to the presenter: getCode requests a code for
                    // the phone, and bindPhone submits the phone together with the code.
                    presenter.getCode(phone);
                }

                @Override
                public void bindPhone(String phone, String code) {
                    presenter.bindCode(phone,code);
                }
            });
            checkPhoneDialog.show();
        }
    }
    @Override
    public void bindSuccess() {
        ToastMgr.show("绑定成功,您可以添加礼品卡咯!");
        // Only the phone dialog closes here, and the card dialog is not opened automatically, so
        // the user taps add again to enter a card.
        checkPhoneDialog.dismiss();
    }

    @Override
    public void setData(ArrayList<GiftCardBean> data) {
        // Null and an empty list both show the empty-state layout. In that case replaceAll is not
        // called, so the adapter keeps its previous rows.
        if(data==null||data.size()==0)
        {
            ll_bg.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
        }else
        {
            ll_bg.setVisibility(View.GONE);
            ll_data.setVisibility(View.VISIBLE);
            // Replaces all rows, so each reload shows exactly the cards just received.
            adapter.replaceAll(data);
        }
    }

    @Override
    public void refushData() {
        // Re-requests the whole list; the answer comes back through setData.
        presenter.getGiftCard();
    }

    /**
     * Shows a dialog that collects a card number and hands it to presenter.bindCard. Touching
     * outside the dialog does not close it.
     */
    public void showDialog() {
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(false)
                .setTitle("请填写礼品卡号码")
                .setInputHint("卡号不区分大小写")
                .setInputHeight(120)
                .configInput(new ConfigInput() {
                    @Override
                    public void onConfig(InputParams params) {
                        params.textSize = 40;
                    }
                })
                .setNegative("取消",null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = ContextCompat.getColor(GiftCardActivity.this, R.color.blue_FF);
                    }
                })
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public void onClick(String text, View v) {
                        // Empty input only shows a toast, so bindCard is called only with
                        // non-empty text.
                        if(TextUtils.isEmpty(text))
                        {
                            ToastMgr.show("请输入卡号");
                        }else
                        {
                            presenter.bindCard(text);
                        }
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = ContextCompat.getColor(GiftCardActivity.this, R.color.blue_FF);
                    }
                })
                .show();
    }

}
