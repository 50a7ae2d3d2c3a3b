/*
 * Shows a bottom popup for choosing a product spec and a quantity, then reports the choice through
 * a BackCall. The constructor inflates and binds the layout. setData must run before the popup is
 * used, because it stores the spec list and the action type that initData, initStatus and OnClick
 * read. Tapping a tag switches stock, price and button state to that spec and resets the count to
 * 1, while a text watcher keeps the typed count at or below that spec's stock. The confirm button
 * passes the type, the selected spec and the count to the callback and then dismisses the popup.
 */
package com.lansatec.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.GoodsDetailSpecBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

public class BuyPopWindow extends PopupWindow {

    @Bind(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @Bind(R.id.iv_ProductImg)
    ImageView iv_ProductImg;
    @Bind(R.id.tv_ProductName)
    TextView tv_ProductName;
    @Bind(R.id.iv_cancle)
    ImageView iv_cancle;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.et_count)
    EditText et_count;
    @Bind(R.id.iv_jian)
    ImageView iv_jian;
    @Bind(R.id.iv_jia)
    ImageView iv_jia;
    @Bind(R.id.btn_add_car)
    Button btn_add_car;
    @Bind(R.id.tv_kucun)
    TextView tv_kucun;
    @Bind(R.id.rl_buy_count)
    RelativeLayout rl_buy_count;
    /**
     * Set in setData. Tag clicks and the confirm button index its specInfoList by tag position, so
     * the tag adapter must be built from this same list.
     */
    private GoodsDetailSpecBean dataBean;

    /**
     * One of the Constants action values. It picks the button label, whether the count is
     * editable, which price is shown and what is passed to the callback.
     */
    private int type;

    private Context context;
    private BackCall backCall;
    /**
     * Holds every watcher ever added to et_count. newTextWatch detaches all of them before adding
     * a new one, so only the latest stock limit is active.
     */
    private final ArrayList<TextWatcher> textWatchers;


    public BuyPopWindow(final Context context, BackCall backCall) {
        super(context);
        this.context = context;
        this.backCall = backCall;

        View inflate = View.inflate(context, R.layout.pop_buy, null);
        this.setContentView(inflate);
        // Must follow inflation; the bound fields stay null until this call.
        ButterKnife.bind(this, inflate);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A measure spec of 0 is MeasureSpec.UNSPECIFIED, so the content is measured at its
        // natural size.
        inflate.measure(0, 0);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable lets et_count take keyboard input inside the popup, and outside touches close
        // the popup.
        this.setOutsideTouchable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        textWatchers = new ArrayList<>();

        // Restores full window opacity on every dismissal, whether from iv_cancle, the confirm
        // button or an outside touch, so a dimmed activity window returns to normal.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the host activity's whole window: 0.5f half-dims it and 1f restores it.
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Sets the button label for the current type. For joinTuan and openTuan it also makes iv_jia,
     * iv_jian and et_count unresponsive, so the count cannot be changed. A type outside the five
     * cases changes nothing.
     */
    private void initData() {
        switch (type) {
            case Constants.addCarType://加入购物车
                btn_add_car.setText("加入购物车");
                iv_jia.setClickable(true);
                iv_jian.setClickable(true);
                et_count.setFocusable(true);
                break;
            case Constants.gotoBuy://立即购买
                btn_add_car.setText("立即购买");
                iv_jia.setClickable(true);
                iv_jian.setClickable(true);
                et_count.setFocusable(true);
                break;
            case Constants.onlyBuy://单独购买
                btn_add_car.setText("单独购买");
                iv_jia.setClickable(true);
                iv_jian.setClickable(true);
                et_count.setFocusable(true);
                break;
            case Constants.joinTuan://参团
                btn_add_car.setText("我要参团");
                iv_jia.setClickable(false);
                iv_jian.setClickable(false);
                et_count.setFocusable(false);
                break;
            case Constants.openTuan://开团
                btn_add_car.setText("我要开团");
                iv_jia.setClickable(false);
                iv_jian.setClickable(false);
                et_count.setFocusable(false);
                break;
        }

    }

    /**
     * Needs a non-null bean. When its spec list is null or empty, only the type and the label are
     * updated, and the rest of the popup keeps its earlier content.
     */
    public void setData(GoodsDetailSpecBean goodsDetailSpecBean, int type) {
        this.dataBean = goodsDetailSpecBean;
        this.type = type;
        initData();
        ArrayList<GoodsDetailSpecBean.SpecInfo> specInfoList = goodsDetailSpecBean.specInfoList;
        if (specInfoList != null && specInfoList.size() > 0) {
            // The first spec is applied by default, matching the tag preselected at the end of
            // this method.
            GoodsDetailSpecBean.SpecInfo specInfo = specInfoList.get(0);
            initStatus(specInfo);
            newTextWatch(Integer.parseInt(specInfo.productStock));
            Glide.with(context).load(specInfo.productUrl).into(iv_ProductImg);
            tv_ProductName.setText(specInfo.productNotice);
            tv_kucun.setText("库存:" + specInfo.productStock);
            // onlyBuy shows orderOriginalAmount and every other type shows orderAmount. The tag
            // click handler repeats this rule, so both places must change together.
            if (Constants.onlyBuy == type) {
                tv_price.setText("￥" + specInfo.orderOriginalAmount);
            } else {
                tv_price.setText("￥" + specInfo.orderAmount);
            }
            // openTuan hides the count row, but the confirm button still reads the count from
            // et_count.
            if (Constants.openTuan == type) {
                rl_buy_count.setVisibility(View.GONE);
            } else {
                rl_buy_count.setVisibility(View.VISIBLE);
            }
            flowlayout.setAdapter(new TagAdapter<GoodsDetailSpecBean.SpecInfo>(specInfoList) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetailSpecBean.SpecInfo dataBean) {
                    TextView tv_content = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
                    tv_content.setText(dataBean.spec1);
                    return tv_content;
                }
            });
            flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // dataBean here is the field, not the adapter parameter. position is the tag's
                    // index in the same list the adapter was given.
                    GoodsDetailSpecBean.SpecInfo specInfo = dataBean.specInfoList.get(position);
                    initStatus(specInfo);
                    int stock = Integer.parseInt(specInfo.productStock);
                    tv_kucun.setText("库存:" + specInfo.productStock);
                    if (Constants.onlyBuy == type) {
                        tv_price.setText("￥" + specInfo.orderOriginalAmount);
                    } else {
                        tv_price.setText("￥" + specInfo.orderAmount);
                    }

                    //对输入监听
                    newTextWatch(stock);
                    // Switching spec resets the count to 1, and the watcher added just before
                    // checks it. With a stock of 0, for example, the text becomes 0.
                    et_count.setText("1");
                    et_count.setSelection(et_count.getText().length());
                    return true;
                }
            });
            // Marks tag 0 as selected, so OnClick finds a selection even if the user never taps a
            // tag.
            flowlayout.getAdapter().setSelectedList(0);
        }
    }

    @OnClick({R.id.iv_cancle, R.id.iv_jian, R.id.iv_jia, R.id.btn_add_car})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                dismiss();
                break;
            case R.id.iv_jian:
                // Decrement stops at 1: a count of 3 becomes 2 and a count of 1 stays 1. An empty
                // field is left empty.
                String s = et_count.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    int count = Integer.parseInt(s);
                    if (count > 1) {
                        count--;
                    }
                    et_count.setText(count + "");
                    et_count.setSelection(et_count.getText().length());
                }
                break;
            case R.id.iv_jia:
                // The increment has no upper bound here; the stock watcher clamps it. With stock
                // 5, for example, a count of 5 becomes 6 and is rewritten to 5.
                String s1 = et_count.getText().toString();
                if (!TextUtils.isEmpty(s1)) {
                    int count = Integer.parseInt(s1);
                    count++;
                    et_count.setText(count + "");
                    et_count.setSelection(et_count.getText().length());
                }
                break;
            case R.id.btn_add_car:
                // Only the first index returned by the set's iterator is used.
                Set<Integer> selectedList = flowlayout.getSelectedList();
                if (selectedList.size() == 0) {
                    ToastMgr.show("请选择商品类型!");
                    return;
                }
                String s2 = et_count.getText().toString();
                // An empty count does nothing: no toast, no callback, and the popup stays open. A
                // count of 0 shows a toast instead.
                if (!TextUtils.isEmpty(s2)) {
                    int count = Integer.parseInt(s2);
                    if (count > 0) {
                        Integer integer = selectedList.iterator().next();
                        GoodsDetailSpecBean.SpecInfo specInfo = dataBean.specInfoList.get(integer);
                        if (backCall != null) {
                            // Each case passes its own constant, which equals type. For a type
                            // outside the five, or a null backCall, no callback runs but the popup
                            // still dismisses.
                            switch (type) {
                                case Constants.addCarType://加入购物车
                                    backCall.backCall(Constants.addCarType, specInfo, count);
                                    break;
                                case Constants.gotoBuy://立即购买
                                    backCall.backCall(Constants.gotoBuy, specInfo, count);
                                    break;
                                case Constants.onlyBuy://单独购买
                                    backCall.backCall(Constants.onlyBuy, specInfo, count);
                                    break;
                                case Constants.joinTuan://参团
                                    backCall.backCall(Constants.joinTuan, specInfo, count);
                                    break;
                                case Constants.openTuan://开团
                                    backCall.backCall(Constants.openTuan, specInfo, count);
                                    break;
                            }
                        }
                        dismiss();
                    } else {
                        ToastMgr.show("请添加数量!");
                    }
                }
                break;
        }
    }

    /**
     * Stock 0 greys the button, shows a sold-out label and makes it unclickable. Any other stock
     * calls initData to restore the type's label, replacing a sold-out label left by a previously
     * selected spec, and makes the button orange and clickable.
     */
    public void initStatus(GoodsDetailSpecBean.SpecInfo specInfo) {
        int stock = Integer.parseInt(specInfo.productStock);
        if (stock == 0) {
            btn_add_car.setText("已售罄");
            btn_add_car.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_gray_c2));
            btn_add_car.setClickable(false);
        } else {
            initData();
            btn_add_car.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_orange_ff));
            btn_add_car.setClickable(true);
        }
    }

    public void newTextWatch(final int stock) {
        if (textWatchers != null && textWatchers.size() > 0) {
            for (TextWatcher w : textWatchers) {
                et_count.removeTextChangedListener(w);
            }
        }

        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText here re-enters this method, but the new value equals stock and is not
                // greater than it, so the recursion stops after one pass. With stock 5, for
                // example, typing 8 leaves 5.
                if (!TextUtils.isEmpty(s.toString())) {
                    int inputCount = Integer.parseInt(s.toString());
                    if (inputCount > stock) {
                        et_count.setText(""+stock);
                        et_count.setSelection(et_count.getText().length());
                    }
                }
            }
        };
        // Kept in the list so the next call can detach it.
        textWatchers.add(textWatcher);
        et_count.addTextChangedListener(textWatcher);
    }

    //显示弹框
    public void showAtLocation(View v) {
        // v only supplies the window token. The popup sits at the bottom edge, centred
        // horizontally, with no offset.
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
