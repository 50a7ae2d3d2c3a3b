/*
 * Lets the user write an evaluation for one product of an order, toggle entries of its discuss
 * list and attach photos before submitting. The bean arrives in the launch intent; init shows its
 * image, fills gv_goods from discuss and sets up gv_pic, which starts with a single upload
 * placeholder. Picked photos go from PictureSelector through onActivityResult to the presenter's
 * uploadPictures, and paths handed to setImag are inserted ahead of the placeholder. Submitting
 * sends the text, the bean and the photo list to the presenter, and evaluateSuccess posts an
 * order-refresh event and closes the screen.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.NoScrollingGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.EvaluateAdapter;
import com.lansatec.adapter.ImageAdapter;
import com.lansatec.moudle.bean.ImageBean;
import com.lansatec.moudle.bean.OrderEvaluateListBean;
import com.lansatec.presenter.OrderEvaluatePresenter;
import com.lansatec.view.interfaces.OrderEvaluateView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价详情
 */

public class OrderEvaluateActivity extends BaseActivity<OrderEvaluateView, OrderEvaluatePresenter> implements OrderEvaluateView, ImageAdapter.ImageListener {


    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.iv_ProductImg)
    ImageView ivProductImg;
    @Bind(R.id.et_input_Text)
    EditText etInputText;
    @Bind(R.id.gv_pic)
    NoScrollingGridView gv_pic;
    @Bind(R.id.gv_goods)
    NoScrollingGridView gv_goods;
    private OrderEvaluateListBean orderEvaluateListBean;
    private EvaluateAdapter evaluateAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Photo entries for gv_pic, with the upload placeholder kept as the last element: setImag
     * inserts at size - 1 and the picker limit subtracts size, so both depend on that position.
     */
    private ArrayList<ImageBean> list = new ArrayList<>();


    /**
     * The bean travels as a Serializable extra under the key that init reads back, so the two keys
     * must stay equal.
     */
    public static Intent getLaunchIntent(Context mContext, OrderEvaluateListBean orderEvaluateListBean) {
        Intent intent = new Intent(mContext, OrderEvaluateActivity.class);
        intent.putExtra("orderEvaluateListBean", orderEvaluateListBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_evaluate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Without this extra the bean is null and the image load and discuss lookups below throw,
        // so this screen must be opened through getLaunchIntent.
        orderEvaluateListBean = (OrderEvaluateListBean) getIntent().getSerializableExtra("orderEvaluateListBean");
        nav_bar.showBack();
        nav_bar.setTitle("评价");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        nav_bar.showRightText(R.string.conmmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etInputText.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so input made only of
                // spaces is still submitted.
                if (TextUtils.isEmpty(content)) {
                    ToastMgr.show("请输入评价内容!");
                    return;
                }
                // list is passed whole, including the trailing placeholder ImageBean, which holds
                // a drawable id rather than a path.
                presenter.evaluate(content, orderEvaluateListBean, list);
            }
        });
        Glide.with(this).load(orderEvaluateListBean.productImgUrl).into(ivProductImg);
        evaluateAdapter = new EvaluateAdapter(this, R.layout.item_evaluate);
        gv_goods.setAdapter(evaluateAdapter);
        gv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes discuss directly, so the adapter's rows must keep the
                // order of the list given to replaceAll below. Flipping isCheck then notifying the
                // adapter redraws the grid.
                OrderEvaluateListBean.Discuss discuss = orderEvaluateListBean.discuss.get(position);
                discuss.isCheck = !discuss.isCheck;
                evaluateAdapter.notifyDataSetChanged();
            }
        });
        evaluateAdapter.replaceAll(orderEvaluateListBean.discuss);
        initData();
    }

    private void initData() {
        imageAdapter = new ImageAdapter(this, R.layout.item_img);
        imageAdapter.setListener(this);
        gv_pic.setAdapter(imageAdapter);
        // Seeds the grid with only the upload cell, identified by its drawable id; the click
        // handler below recognises that cell by comparing the same id.
        list.add(new ImageBean(R.mipmap.landupload));
        imageAdapter.replaceAll(list);
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the upload cell opens the picker; taps on photo cells do nothing
                // here.
                if (R.mipmap.landupload == imageAdapter.getData().get(position).id) {
                    int size = list.size();
                    // The picker cap is 5 minus the list size, and that size counts the
                    // placeholder. With only the placeholder, size is 1 and up to 4 images may be
                    // chosen; after 3 photos, size is 4 and one more is allowed. Request code 1 is
                    // the one onActivityResult matches.
                    PictureSelector.create(OrderEvaluateActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .compress(true)
                            .maxSelectNum(5 - size)
                            .forResult(1);
                }
            }
        });
    }

    @Override
    protected OrderEvaluatePresenter createPresenter() {
        return new OrderEvaluatePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and is ignored, as is any request
        // code other than 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    presenter.uploadPictures(selectList);
                    break;
            }
        }
    }

    @Override
    public void setImag(ArrayList<String> data) {
        for (String path : data) {
            // Inserting at size - 1 keeps the placeholder last. For example, [placeholder] with
            // paths a and b becomes [a, placeholder] and then [a, b, placeholder].
            list.add(list.size() - 1, new ImageBean(path));
        }
        imageAdapter.replaceAll(list);
    }

    @Override
    public void evaluateSuccess() {
        ToastMgr.show("评论成功!");
        // Sends 1 on the bus under the order-refresh tag so other subscribers can reload order
        // data before this screen closes.
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_order);
        finish();
    }

    @Override
    public void delete(int position) {
        // position comes from ImageAdapter's delete callback and indexes list directly, since
        // replaceAll gives the adapter that same ordering.
        list.remove(position);
        imageAdapter.replaceAll(list);
    }


}
