/*
 * Lists the users tied to the id passed through getLaunchIntent and lets each row toggle following
 * that user. The presenter fills the list through setData. After a follow or unfollow succeeds,
 * the whole list is fetched again so that each row's concernStatus reflects the change.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.adapter.HomePagerFensiAdapter;
import com.lansatec.moudle.bean.FansBean;
import com.lansatec.presenter.PraisePeoplePresenter;
import com.lansatec.view.interfaces.PraisePeopleView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * 赞的人
 */
public class PraisePeopleActivity extends BaseActivity<PraisePeopleView, PraisePeoplePresenter>
        implements PraisePeopleView{

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;

    private HomePagerFensiAdapter homePagerFensiAdapter;
    private String id;


    /**
     * The id extra is read back in init and reused for every reload.
     */
    public static Intent getLaunchIntent(Context context, String id) {
        Intent intent = new Intent(context, PraisePeopleActivity.class);
        intent.putExtra("id",id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_praise_people;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read first because getData at the end of init and both success callbacks depend on it.
        id = getIntent().getStringExtra("id");
        nav_bar.showBack();
        nav_bar.setTitle("赞的人");
        nav_bar.setStatusBarColor(ContextCompat.getColor(PraisePeopleActivity.this, R.color.status_bar_color1));

        recy_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        homePagerFensiAdapter=new HomePagerFensiAdapter(this, R.layout.item_home_page_fensi);
        homePagerFensiAdapter.setListener(new HomePagerFensiAdapter.OnClickListener() {
            @Override
            public void attention(int position) {
                // The row index maps into the adapter's current data, which setData replaces
                // whole.
                FansBean fansBean = homePagerFensiAdapter.getData().get(position);
                String userId = fansBean.userId;
                String concernStatus = fansBean.concernStatus;
                // Only a status of exactly "0" follows; any other value, null included, unfollows.
                // For example, a row with concernStatus "1" calls cancleConcern.
                if ("0".equals(concernStatus)) {
                    presenter.concern(userId);

                } else {
                    presenter.cancleConcern(userId);

                }
            }
        });
        recy_view.setAdapter(homePagerFensiAdapter);
        presenter.getData(id);
    }

    @Override
    protected PraisePeoplePresenter createPresenter() {
        return new PraisePeoplePresenter();
    }

    @Override
    public void setData(ArrayList<FansBean> data) {
        homePagerFensiAdapter.replaceAll(data);
    }

    @Override
    public void cancleConcernSuccess() {
        // Reloads the list instead of patching the row, so the adapter shows the freshly loaded
        // status.
        presenter.getData(id);
        ToastMgr.show("取消关注成功!");
    }

    @Override
    public void concernSuucess() {
        presenter.getData(id);
        ToastMgr.show("关注成功!");

    }
}
