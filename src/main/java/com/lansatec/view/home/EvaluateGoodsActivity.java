/*
 * Screen that lists the evaluations of one goods item and shows a row of filter tags above them. A
 * launch intent carries the goods id, init wires the list and its header, and the presenter loads
 * the data into setData. The header's tag row shows up to four tags, and a toggle button switches
 * between those and the full list. Tapping a tag asks the presenter for the evaluations under that
 * tag, and setEvaluateLists replaces the list with them. A successful praise reloads everything
 * through getEvaluate.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.adapter.EvaluateGoodsAdapter;
import com.lansatec.moudle.bean.EvaluateBean;
import com.lansatec.moudle.bean.EvaluateGoodsBean;
import com.lansatec.presenter.EvaluateGoodsPresenter;
import com.lansatec.view.interfaces.EvaluateGoodsView;
import com.lansatec.widget.NavBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class EvaluateGoodsActivity extends BaseActivity<EvaluateGoodsView,EvaluateGoodsPresenter> implements EvaluateGoodsView , EvaluateGoodsAdapter.OnClickListener{
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;

    private EvaluateGoodsAdapter evaluateGoodsAdapter;
    private String goodsId;
    private TagFlowLayout flowlayout;//标签流 布局

    /**
     * Filled by setData: the first four tags, or every tag when there are fewer than four.
     */
    private ArrayList<EvaluateGoodsBean.ProductTag> foldedTags;//放前四个内容
    /**
     * Left empty when there are fewer than four tags, because the toggle button is hidden then.
     */
    private ArrayList<EvaluateGoodsBean.ProductTag> allTags;//放全部内容

    /**
     * True while the tag row shows foldedTags; the tag click handler uses it to pick which list a
     * position indexes into.
     */
    private boolean isfold=true;//默认折叠
    private ImageView iv_more;

    /**
     * The extra key "goodsId" must match the one read in init.
     */
    public static Intent getLaunchIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, EvaluateGoodsActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_evaluate_goods;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");
        nav_bar.showBack();
        nav_bar.setTitle("他们说");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // initFlow must run before the presenter call so that setData finds both tag lists
        // allocated.
        initRecy();
        initFlow();
        presenter.getEvaluate(goodsId);
    }


    /**
     * 初始化列表
     */
    private void initRecy() {
        recy_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        evaluateGoodsAdapter=new EvaluateGoodsAdapter(this,R.layout.item_evaluate_goods);
        evaluateGoodsAdapter.setListener(this);
        // The header is inflated against recy_view without attaching it, and is later handed to
        // the adapter as its header view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_evaluate_head,recy_view,false);
        ButterKnife.bind(inflate,this);
        flowlayout = (TagFlowLayout) inflate.findViewById(R.id.flowlayout);
        iv_more= (ImageView) inflate.findViewById(R.id.iv_more);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the list the row is not showing now, swaps the arrow icon, then flips
                // isfold so the next tap reverses it.
                if(isfold){//折叠 展开全部或者折叠
                    flowlayout.setAdapter(new TagAdapter<EvaluateGoodsBean.ProductTag>(allTags) {
                        @Override
                        public View getView(FlowLayout parent, int position, EvaluateGoodsBean.ProductTag s) {
                            TextView tv_content = (TextView) LayoutInflater.from(EvaluateGoodsActivity.this).inflate(R.layout.item_tag,parent,false);
                            tv_content.setText(s.tagName);
                            return tv_content;
                        }
                    });
                    iv_more.setImageResource(R.mipmap.ic_back_boom);
                }else{
                    flowlayout.setAdapter(new TagAdapter<EvaluateGoodsBean.ProductTag>(foldedTags) {
                        @Override
                        public View getView(FlowLayout parent, int position, EvaluateGoodsBean.ProductTag s) {
                            TextView tv_content = (TextView) LayoutInflater.from(EvaluateGoodsActivity.this).inflate(R.layout.item_tag,parent,false);
                            tv_content.setText(s.tagName);
                            return tv_content;
                        }
                    });
                    iv_more.setImageResource(R.mipmap.ic_more_top);
                }
                isfold = !isfold;
                // The header's height changes with the tag count, so the list is moved back to its
                // top.
                recy_view.scrollToPosition(0);//这样列表就会显示在头部 而不是尾部
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                EvaluateGoodsBean.ProductTag productTag=null;
                // foldedTags is the prefix of allTags, so a position is valid in whichever list
                // the row shows.
                if(isfold){
                    productTag=foldedTags.get(position);
                }else{
                    productTag=allTags.get(position);
                }
                presenter.getThisTagEvaluate(productTag.tagId,goodsId);
                // Returning false leaves selection handling to TagFlowLayout.
                return false;
            }
        });
        evaluateGoodsAdapter.addHeaderView(inflate);
        recy_view.setAdapter(evaluateGoodsAdapter);
    }

    private void initFlow() {
        foldedTags=new ArrayList<>();
        allTags=new ArrayList<>();
    }

    @Override
    protected EvaluateGoodsPresenter createPresenter() {
        return new EvaluateGoodsPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(EvaluateGoodsBean data) {
        //添加Flow标签
        foldedTags.clear();
        allTags.clear();
        ArrayList<EvaluateGoodsBean.ProductTag> productTagList=data.productTagList;
        // Example: six tags put indices 0–3 in foldedTags and all six in allTags, with the button
        // shown. Three tags go only into foldedTags and hide the button. Exactly four show the
        // button, with the same four tags in both lists.
        if(productTagList!=null&&productTagList.size()>0){
            if(productTagList.size()<4){
                foldedTags.addAll(productTagList);
                iv_more.setVisibility(View.GONE);
            }else{
                iv_more.setVisibility(View.VISIBLE);
                for(int i=0;i<productTagList.size();i++){
                    EvaluateGoodsBean.ProductTag productTag = productTagList.get(i);
                    if(i<4){
                        foldedTags.add(productTag);
                    }
                    allTags.add(productTag);
                }
            }
        }
        // The row always starts folded here, and the evaluations from the same response fill the
        // list below.
        flowlayout.setAdapter(new TagAdapter<EvaluateGoodsBean.ProductTag>(foldedTags) {
            @Override
            public View getView(FlowLayout parent, int position, EvaluateGoodsBean.ProductTag s) {
                TextView tv_content = (TextView) LayoutInflater.from(EvaluateGoodsActivity.this).inflate(R.layout.item_tag,parent,false);
                tv_content.setText(s.tagName);
                return tv_content;
            }
        });
        // Marks the first tag as selected so that it matches the unfiltered list loaded with the
        // response.
        flowlayout.getAdapter().setSelectedList(0);//默认第一个被选中
        recy_view.scrollToPosition(0);
        //直接填充列表内容
        evaluateGoodsAdapter.replaceAll(data.evaluateInfoCustoms);
    }

    @Override
    public void setEvaluateLists(ArrayList<EvaluateBean> data) {
        evaluateGoodsAdapter.replaceAll(data);
    }

    @Override
    public void praiseSucces() {
        ToastMgr.show("点赞成功!");
        presenter.getEvaluate(goodsId);
    }

    @Override
    public void clickZan(int position) {
        //点击赞的删选执行
        EvaluateBean evaluateBean = evaluateGoodsAdapter.getData().get(position);
        // Only an evaluation whose praiseStatus is "0" sends a praise request. Any other status
        // does nothing, and on success praiseSucces reloads the whole screen.
        if("0".equals(evaluateBean.praiseStatus)){
            presenter.discussPraise(evaluateBean.discussId);
        }
    }

    @Override
    public void clickShare(int position) {
        EvaluateBean bean= evaluateGoodsAdapter.getData().get(position);
    }
}
