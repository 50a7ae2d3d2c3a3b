/*
 * Bottom-anchored popup for picking one product spec and a quantity, which then reports the choice
 * through a BackCall. setData fills the header from the first SpecInfo, builds one tag per spec,
 * preselects index 0 and installs a TextWatcher that caps the count at stock; tapping a tag
 * repeats this for the tapped spec. OnClick handles cancel, minus, plus and the two confirm
 * buttons, which pass backCall code 3 with the whole SpecInfo or code 2 with its id and spec1. Any
 * dismissal runs a listener that can also send code 1 and then restores the host window's alpha.
 */
package com.lansatec.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.GoodsDetailSpecBean;
import com.lansatec.moudle.bean.GoodsDetailSpecBean.SpecInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

public class AddCarPopupWindow extends PopupWindow {

    /**
     * These views are filled by the ViewBinder during construction and are null again after
     * unbind.
     */
    @Bind(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @Bind(R.id.iv_ProductImg)
    ImageView iv_ProductImg;
    @Bind(R.id.tv_ProductName)
    TextView tv_ProductName;
    @Bind(R.id.iv_cancle)
    ImageView iv_cancle;
    @Bind(R.id.tv_kucun)
    TextView tv_kucun;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.et_count)
    EditText et_count;
    @Bind(R.id.btn_ok)
    Button btn_ok;
    @Bind(R.id.btn_add_car)
    Button btn_add_car;
    @Bind(R.id.iv_jian)
    ImageView iv_jian;
    @Bind(R.id.iv_jia)
    ImageView iv_jia;
    @Bind(R.id.rl_buy_count)
    RelativeLayout rl_buy_count;
    /**
     * Must be an Activity, because setBackgroundAlpha casts it to one.
     */
    private Context context;
    private BackCall backCall;
    /**
     * Null until setData is called; the dismiss listener checks for null before reading it.
     */
    private GoodsDetailSpecBean dataBean;

    public interface SureListener {
    }

    private SureListener listener;
    /**
     * Holds every watcher added to et_count, so newTextWatch can detach the old stock limits
     * before adding a new one.
     */
    private final ArrayList<TextWatcher> textWatchers;

    public AddCarPopupWindow(Context context, BackCall backCall) {
        super(context);
        this.context = context;
        this.backCall = backCall;
        // With a null root, the layout root's own size params are not applied; the popup's size is
        // set explicitly below.
        final View inflate = View.inflate(this.context, R.layout.pop_pay, null);
        setContentView(inflate);
        // Binding has to happen here, before the isTuan block below touches rl_buy_count and
        // btn_add_car.
        ButterKnife.bind(this, inflate);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Measuring with unspecified specs gives the content its natural size before the popup is
        // first shown.
        inflate.measure(0, 0);
        // Focus is needed so et_count can take keyboard input. The background drawable,
        // transparent as it is, lets outside touches dismiss the window on older platform
        // versions.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        textWatchers = new ArrayList<>();


        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // With no data or an empty spec list, only the alpha reset at the end runs.
                if (dataBean != null && dataBean.specInfoList != null && dataBean.specInfoList.size() > 0) {
                    Set<Integer> selectedList = flowlayout.getSelectedList();
                    if (selectedList != null && selectedList.size() > 0) {
                        // Only the first index the selection set's iterator returns is used.
                        Integer positon = selectedList.iterator().next();
                        SpecInfo specInfo = dataBean.specInfoList.get(positon);
                        String s = et_count.getText().toString();
                        // An empty count skips the callback. Example: selected tag 1 with text "3"
                        // gives backCall(1, specInfoList[1].id, 3, specInfoList[1].spec1).
                        if (!TextUtils.isEmpty(s)) {
                            int count = Integer.parseInt(s);
                            backCall.backCall(1, specInfo.id, count, specInfo.spec1);
                        }
                        dismiss();
                    } else {
                        // With no tag selected, a toast is shown and nothing is reported.
                        ToastMgr.show("请选择商品规格!");
                    }
                }
                // Restores full opacity whichever branch ran, undoing any dimming a caller applied
                // through setBackgroundAlpha.
                setBackgroundAlpha(1.0f);
            }
        });

        // isTuan has no initializer and is still false at this point, so the else branch runs and
        // the count row and add-to-cart button are shown.
        if (isTuan) {
            rl_buy_count.setVisibility(View.GONE);
            btn_add_car.setVisibility(View.GONE);
        } else {
            rl_buy_count.setVisibility(View.VISIBLE);
            btn_add_car.setVisibility(View.VISIBLE);
        }

    }

    /**
     * When true, the count row and add-to-cart button are hidden, and a tag click does not reset
     * the watcher or the count.
     */
    private boolean isTuan;
    /**
     * Sets the alpha of the host Activity's window, where 1.0 is fully opaque and lower values dim
     * it. A context that is not an Activity throws ClassCastException.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * goodsDetailSpecBean must be non-null, and each productStock must parse as an int. An empty
     * or null list stores the bean and leaves the views untouched.
     */
    public void setData(GoodsDetailSpecBean goodsDetailSpecBean) {
        this.dataBean = goodsDetailSpecBean;
        ArrayList<SpecInfo> specInfoList = goodsDetailSpecBean.specInfoList;
        if (specInfoList != null && specInfoList.size() > 0) {

            // The header and button state start from spec 0 to match the preselection made at the
            // end of this method.
            SpecInfo specInfo = specInfoList.get(0);
            initStatus(specInfo);
            int stock = Integer.parseInt(specInfo.productStock);
            // Example: with stock 5, typing "8" is replaced by "5".
            newTextWatch(stock);



            Glide.with(context).load(specInfo.productUrl).into(iv_ProductImg);
            tv_ProductName.setText(specInfo.productNotice);
            tv_kucun.setText("库存:" + specInfo.productStock);
            tv_price.setText("￥" + specInfo.orderAmount);

            flowlayout.setAdapter(new TagAdapter<SpecInfo>(specInfoList) {


                @Override
                public View getView(FlowLayout parent, int position, SpecInfo dataBean) {
                    TextView tv_content = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
                    tv_content.setText(dataBean.spec1);
                    return tv_content;
                }
            });

            flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout flowLayout) {
                    // Inside this listener, dataBean is the popup's field, indexed by the tapped
                    // tag's position.
                    SpecInfo specInfo = dataBean.specInfoList.get(position);
                    initStatus(specInfo);
                    int stock = Integer.parseInt(specInfo.productStock);
                    tv_kucun.setText("库存:" + specInfo.productStock);
                    tv_price.setText("￥" + specInfo.orderAmount);

                    // Example: moving from a spec with stock 10 to one with stock 2 installs a cap
                    // of 2 and resets the count to "1". If the new stock is 0, the watcher turns
                    // that "1" into "0".
                    if(!isTuan){
                        newTextWatch(stock);
                        // Set after the new watcher is installed, so the new cap already applies
                        // to this text.
                        et_count.setText("1");
                        et_count.setSelection(et_count.getText().length());
                    }
                    return true;
                }
            });
            // Preselects the first tag so that confirming or dismissing without a tap still finds
            // a selection.
            flowlayout.getAdapter().setSelectedList(0);
        }
    }

    /**
     * The ViewBinder routes clicks from all five views here, and the switch on view id picks the
     * action.
     */
    @OnClick({R.id.iv_cancle, R.id.btn_ok, R.id.btn_add_car, R.id.iv_jian, R.id.iv_jia})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                dismiss();
                break;
            case R.id.btn_add_car:
                Set<Integer> selectedList1 = flowlayout.getSelectedList();
                // With no tag selected, a toast is shown and the popup stays open.
                if (selectedList1.size() == 0) {
                    ToastMgr.show("请选择商品类型!");
                    return;
                }
                Integer integer1 = selectedList1.iterator().next();
                SpecInfo dataBean1 = this.dataBean.specInfoList.get(integer1);
                String s1 = et_count.getText().toString();
                // Empty text does nothing, and the popup stays open.
                if (!TextUtils.isEmpty(s1)) {
                    int count = Integer.parseInt(s1);
                    if (count > 0) {
                        backCall.backCall(3, dataBean1, count);
                        // dismiss runs the dismiss listener. With the tag still selected and a
                        // count present, that listener also sends backCall code 1 after this one.
                        dismiss();
                    } else {
                        ToastMgr.show("请添加数量!");
                        return;
                    }
                }
                break;
            case R.id.btn_ok:
                Set<Integer> selectedList = flowlayout.getSelectedList();
                if (selectedList.size() == 0) {
                    ToastMgr.show("请选择商品类型!");
                    return;
                }
                Integer integer = selectedList.iterator().next();
                // This local shadows the field, which is why the lookup goes through
                // this.dataBean.
                SpecInfo dataBean = this.dataBean.specInfoList.get(integer);
                String s = et_count.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    int count = Integer.parseInt(s);
                    if (count > 0) {
                        // Unlike code 3, code 2 sends the spec's id and spec1 rather than the
                        // SpecInfo object.
                        backCall.backCall(2, dataBean.id, count, dataBean.spec1);
                        dismiss();
                    } else {
                        ToastMgr.show("请添加数量!");
                        return;
                    }
                }

                break;
            case R.id.iv_jian:
                String s2 = et_count.getText().toString();
                if (!TextUtils.isEmpty(s2)) {
                    int count = Integer.parseInt(s2);
                    // The count floors at 1: "4" becomes "3" and "1" stays "1". "0" stays "0"
                    // because it is only decremented when above 1.
                    if (count > 1) {
                        count--;
                    }
                    et_count.setText(count + "");
                    // Moves the cursor to the end after the text is replaced.
                    et_count.setSelection(et_count.getText().length());
                }

                break;
            case R.id.iv_jia:
                String s3 = et_count.getText().toString();
                if (!TextUtils.isEmpty(s3)) {
                    int count = Integer.parseInt(s3);
                    // There is no upper bound here; the stock watcher caps it. With stock 5, "5"
                    // becomes 6 and is reset to "5".
                    count++;
                    et_count.setText(count + "");
                    et_count.setSelection(et_count.getText().length());
                }
                break;
        }
    }

    /**
     * A stock of exactly 0 greys out btn_ok, shows the sold-out label and makes it unclickable;
     * any other value, negatives included, restores the confirm state. productStock must parse as
     * an int.
     */
    public void initStatus(SpecInfo specInfo) {
        int stock = Integer.parseInt(specInfo.productStock);
        if (stock == 0) {
            btn_ok.setText("已售罄");
            btn_ok.setBackgroundColor(ContextCompat.getColor(context, R.color.text_color_gray_c2));
            btn_ok.setClickable(false);
        } else {
            btn_ok.setText("确定");
            btn_ok.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_orange_ff));
            btn_ok.setClickable(true);
        }
    }

    /**
     * Detaches every watcher added earlier, then adds one capping the count at this stock, so only
     * the latest cap is active on et_count.
     */
    public void newTextWatch(final int stock) {
        if (textWatchers != null && textWatchers.size() > 0) {
            for (TextWatcher w : textWatchers) {
                et_count.removeTextChangedListener(w);
            }
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is allowed, so the user can clear the field while typing.
                if (!TextUtils.isEmpty(s.toString())) {
                    int inputCount = Integer.parseInt(s.toString());
                    if (inputCount > stock) {
                        // The setText call runs this watcher again, but stock is not greater than
                        // stock, so the second pass changes nothing.
                        et_count.setText(stock + "");
                        et_count.setSelection(et_count.getText().length());
                    }
                }
            }
        };
        textWatchers.add(textWatcher);
        et_count.addTextChangedListener(textWatcher);
    }

    public void setListener(SureListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup at the bottom centre of the window that contains v, with no offset.
     */
    public void showAtLocation(View v) {
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
