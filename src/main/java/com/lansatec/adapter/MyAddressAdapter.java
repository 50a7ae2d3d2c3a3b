/*
 * Lists the user's shipping addresses and forwards four actions (row tap, default toggle, edit and
 * delete) to one ClickListener by row position. The address whose addressState is "1" is the
 * default: its label shows, its check box is ticked and that box cannot be clicked, so the default
 * only moves when another address is ticked.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ShippingAddressBean;

public class MyAddressAdapter extends RecyclerAdapter<ShippingAddressBean> {

    /**
     * Set through setListener; while it is null, every click in a row is ignored.
     */
    private ClickListener listener;

    public MyAddressAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper,
                           ShippingAddressBean item, final int position) {

        // The full address is the province, city, county and detail address joined with no
        // separator.
        helper.setText(R.id.tv_showName, item.conSignee)
                .setText(R.id.tv_showPhone, item.phoneNumber)
                .setVisible(R.id.tv_txt_dizhi, "1".equals(item.addressState))
                .setText(R.id.tv_showDizhi, item.shippingProvince+
                        item.shippingCity+item.shippingCounty+item.detailAddress)
                .setChecked(R.id.ck_address,"1".equals(item.addressState));

        helper.setOnClickListener(R.id.vl_edit,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.editAddress(position);
                }
            }
        });

        helper.setOnClickListener(R.id.vl_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delAddress(position);
                }
            }
        });
        // The box is read after setChecked above, so its state below reflects this item's
        // addressState.
        final CheckBox ck_address = helper.getView(R.id.ck_address);
        helper.setOnClickListener(R.id.ck_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A CheckBox toggles itself before its click listener runs, so checked holds
                    // the state after the tap.
                    boolean checked = ck_address.isChecked();
                    listener.checkAddress(position,checked);
                }
            }
        });

        helper.setOnClickListener(R.id.ll_address, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

        //设置选择状态
        if (ck_address.isChecked()) {
            // A ticked box is made unclickable so the current default cannot be unticked. An
            // unticked box is re-enabled because a reused row view may still be disabled from a
            // default address.
            ck_address.setClickable(false);
            ck_address.setFocusable(false);
        }else{
            ck_address.setFocusable(true);
            ck_address.setClickable(true);
        }
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener{
        void onItemClick(int position);
        void checkAddress(int position,boolean check);
        void editAddress(int position);
        void delAddress(int position);
    }
}
