package com.lansatec.widget;

/**
 * Item点击监听
 */
public interface ITextBannerItemClickListener {
    /**
     * Receives the text of the clicked item and its position.
     */
    void onItemClick(String text, int position);
}
