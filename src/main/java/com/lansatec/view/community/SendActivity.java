/*
 * Screen for publishing a community post made of text, up to nine pictures and an optional
 * address, with the post type taken from the launch intent. Pictures picked in the gallery go to
 * the presenter's uploadPictures, and the list it returns arrives through setImag. That list is
 * appended to pics, which the grid adapter mirrors after every change, and delete removes entries
 * by index. Sending needs text or at least one picture; on sendSuccess the screen posts an RxBus
 * event and closes.
 */
package com.lansatec.view.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.NoScrollingGridView;
import com.lansatec.R;
import com.lansatec.adapter.SendImageAdapter;
import com.lansatec.constants.Constants;
import com.lansatec.presenter.SendPresenter;
import com.lansatec.view.interfaces.SendView;
import com.lansatec.widget.NavBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;

/** 发布动态 / 话题 / 种草 (type 为 Constants.shequ_*): 文字、图片、地址. */
public class SendActivity extends BaseActivity<SendView, SendPresenter> implements SendView, SendImageAdapter.ImageListener {

    /**
     * Cap on pics: the add button refuses at this count and otherwise limits the gallery to the
     * remaining slots.
     */
    private static final int MAX_PICS = 9;
    private static final int REQUEST_PICS = 1;

    private EditText etContent;
    private EditText etAddress;
    private SendImageAdapter imageAdapter;
    /**
     * Backing list for the picture grid; every change to it is followed by replaceAll on the
     * adapter, so grid positions match indexes here.
     */
    private final ArrayList<String> pics = new ArrayList<>();
    private int type;

    public static Intent getLaunchIntent(Context context, int type) {
        Intent intent = new Intent(context, SendActivity.class);
        // Read back in init under the same "type" key.
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_send;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A launch without the extra falls back to the dongtai constant. The int is turned back
        // into a String below so it can be compared with the string constants.
        type = getIntent().getIntExtra("type", Integer.parseInt(Constants.shequ_dongtai));
        NavBar navBar = (NavBar) findViewById(R.id.nav_bar);
        navBar.showBack();
        String kind = String.valueOf(type);
        // huati gives 发布话题, zhongcao gives 发布种草, and any other value, including dongtai, gives
        // 发布动态.
        navBar.setTitle(Constants.shequ_huati.equals(kind) ? "发布话题"
                : Constants.shequ_zhongcao.equals(kind) ? "发布种草" : "发布动态");
        navBar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        navBar.showSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        etContent = (EditText) findViewById(R.id.et_content);
        etAddress = (EditText) findViewById(R.id.et_address);
        NoScrollingGridView gvPic = (NoScrollingGridView) findViewById(R.id.gv_pic);
        imageAdapter = new SendImageAdapter(this, R.layout.item_img);
        imageAdapter.setListener(this);
        gvPic.setAdapter(imageAdapter);
        findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pics.size() >= MAX_PICS) {
                    ToastMgr.show("最多选择" + MAX_PICS + "张图片");
                    return;
                }
                // Only the remaining slots can be picked: with 7 pictures already held,
                // maxSelectNum is 9 - 7 = 2.
                PictureSelector.create(SendActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .maxSelectNum(MAX_PICS - pics.size())
                        .forResult(REQUEST_PICS);
            }
        });
    }

    private void send() {
        // Trimmed, so whitespace-only text counts as empty.
        String word = etContent.getText().toString().trim();
        // Blocked only when both are missing; a post with pictures and no text, or text with no
        // pictures, goes through.
        if (TextUtils.isEmpty(word) && pics.isEmpty()) {
            ToastMgr.show("请输入您要发布的内容!");
            return;
        }
        // The address may be an empty string when the field is left blank.
        presenter.send(word, pics, etAddress.getText().toString().trim(), type);
    }

    @Override
    protected SendPresenter createPresenter() {
        return new SendPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. Chosen files go to the presenter, and the resulting list
        // comes back later through setImag.
        if (requestCode == REQUEST_PICS && resultCode == RESULT_OK) {
            presenter.uploadPictures(PictureSelector.obtainMultipleResult(data));
        }
    }

    @Override
    public void setImag(ArrayList<String> images) {
        // Appends rather than replaces, so each round of picking adds to the earlier ones.
        pics.addAll(images);
        imageAdapter.replaceAll(pics);
    }

    @Override
    public void delete(int position) {
        // position indexes pics directly, which works because the adapter was given this same
        // list.
        pics.remove(position);
        imageAdapter.replaceAll(pics);
    }

    @Override
    public void sendSuccess() {
        ToastMgr.show("发布成功!");
        // Posts code 1 under the rxbus_to_top_community tag before closing the screen.
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_to_top_community);
        finish();
    }
}
