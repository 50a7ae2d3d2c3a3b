/*
 * A toolbar view with a back button, a centre title or logo, and several optional right-hand
 * actions. The constructor inflates the layout into itself, binds the fields and wires the back
 * button to finish the hosting Activity. Each public show or hide method changes visibility and,
 * where given, the image, text or click listener of one bound view. The only state kept apart from
 * the views is the edit listener, which the edit toggle reads on every tap.
 */
package com.lansatec.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.views.navigation.TranslucentNavBar;
import com.lansatec.R;

public class NavBar extends TranslucentNavBar {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.iv_second_right)
    public ImageView ivSecondRight;
    @Bind(R.id.tv_second_right)
    TextView tvSecondRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_send)
    TextView tv_send;
    @Bind(R.id.ll_collection)
    LinearLayout ll_collection;
    @Bind(R.id.cb_collect)
    CheckBox cb_collect;
    private UserInfoEditListener userInfoEditListener;


    /**
     * Casts the view's Context to Activity, so this default only works when the bar's context is
     * an Activity; any other context throws ClassCastException on tap.
     */
    private final View.OnClickListener defaultBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((Activity) getContext()).finish();
        }
    };

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_nav;
    }


    /**
     * The order matters: inflate before binding, and bind before initView, because initView
     * dereferences ivBack.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.v_nav, this);
        ButterKnife.bind(this, this);
        initView();
    }

    @Override
    protected void initView() {
        ivBack.setOnClickListener(defaultBackListener);
    }


    /**
     * Also forces the button visible, unlike showLeftIcon, which swaps image and listener but
     * leaves visibility alone.
     */
    public void setOnBackClickedListener(OnClickListener listener) {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(listener);
    }

    public void hideBack() {
        ivBack.setVisibility(GONE);
    }

    /**
     * Puts back the default finish-Activity action, dropping any listener set earlier.
     */
    public void showBack() {
        ivBack.setVisibility(VISIBLE);
        ivBack.setOnClickListener(defaultBackListener);
    }

    public void showBackResource(int res) {
        ivBack.setImageResource(res);
    }

    /**
     * A null listener falls back to the default finish action rather than clearing the handler.
     * For example, showBackResource(icon, false, null) hides the button but keeps the default
     * action for when it is shown again.
     */
    public void showBackResource(int res, boolean isShow, OnClickListener listener) {
        ivBack.setImageResource(res);
        ivBack.setVisibility(isShow ? VISIBLE : GONE);
        if (listener != null) {
            ivBack.setOnClickListener(listener);
        } else {
            ivBack.setOnClickListener(defaultBackListener);
        }
    }

    /**
     * Title text and logo exclude each other: this hides the logo, and showLogo hides the text.
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(VISIBLE);
        ivLogo.setVisibility(GONE);
        tvTitle.setText(title);
    }

    /**
     * The color is set first and stays for later setTitle calls, because setTitle(String) never
     * resets it.
     */
    public void setTitle(String title, int color) {
        tvTitle.setTextColor(color);
        setTitle(title);
    }

    /**
     * The int is a string resource id passed to TextView.setText, not a number to display.
     */
    public void setTitle(int title) {
        tvTitle.setVisibility(VISIBLE);
        ivLogo.setVisibility(GONE);
        tvTitle.setText(title);
    }

    public void setTitle(int title, int color) {
        tvTitle.setTextColor(color);
        setTitle(title);
    }

    public void showLogo() {
        tvTitle.setVisibility(GONE);
        ivLogo.setVisibility(VISIBLE);
    }

    public void hideLogo() {
        ivLogo.setVisibility(GONE);
    }

    public void showLeftIcon(int res, OnClickListener listener) {
        ivBack.setImageResource(res);
        ivBack.setOnClickListener(listener);
    }

    public void showRightIcon(int res, OnClickListener listener) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(res);
        ivRight.setOnClickListener(listener);
    }

    public void showRightText(int res, OnClickListener listener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setText(res);
        tvRight.setOnClickListener(listener);
    }

    public void hideRightText() {
        tvRight.setVisibility(GONE);
    }

    public void showRightText(int res, int color, OnClickListener listener) {
        tvRight.setTextColor(color);
        showRightText(res, listener);
    }

    public void showRightSecondText(int res, OnClickListener listener) {
        tvSecondRight.setVisibility(VISIBLE);
        tvSecondRight.setText(res);
        tvSecondRight.setOnClickListener(listener);
    }

    public void showRightSecondIcon(int res, OnClickListener listener) {
        ivSecondRight.setVisibility(VISIBLE);
        ivSecondRight.setImageResource(res);
        ivSecondRight.setOnClickListener(listener);
    }

    /**
     * Keeps whatever click listener ivSecondRight already has.
     */
    public void showRightSecondIcon(int res) {
        ivSecondRight.setVisibility(VISIBLE);
        ivSecondRight.setImageResource(res);
    }

    /**
     * Each tap compares the current label with the two literal strings and switches to the other
     * one. Leaving the first label reports true to the listener, and leaving the second reports
     * false. A label matching neither, such as one set through showUserEditText, makes taps do
     * nothing. setEditListener must be called before the first matching tap, because the listener
     * is used without a null check.
     */
    public void showUserEdit() {
        tv_edit.setVisibility(VISIBLE);
        tv_edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tv_edit.getText().toString().equals("编辑")) {
                    tv_edit.setText("完成");
                    userInfoEditListener.editInfo(true);
                } else if (tv_edit.getText().toString().equals("完成")) {
                    tv_edit.setText("编辑");
                    userInfoEditListener.editInfo(false);
                }
            }
        });
    }

    public void showUserEditText(String text){
        tv_edit.setText(text);
    }

    public void setEditListener(UserInfoEditListener listener) {
        this.userInfoEditListener = listener;
    }

    public void showSendListener(OnClickListener listener) {
        tv_send.setVisibility(VISIBLE);
        tv_send.setOnClickListener(listener);
    }

    public void showToipicCollection(OnClickListener listener) {
        ll_collection.setVisibility(VISIBLE);
        ll_collection.setOnClickListener(listener);
    }

    /**
     * Exposes the checkbox so callers read or set its state; the bar itself never changes it.
     */
    public CheckBox getCollection(){
        return cb_collect;
    }

    public interface UserInfoEditListener {
        void editInfo(boolean isEdit);
    }
}
