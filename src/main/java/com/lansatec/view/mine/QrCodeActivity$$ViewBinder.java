/*
 * Wires QrCodeActivity's views to its fields and click handler. bind looks up each required view
 * by id in the source, casts it into the matching field, and routes clicks from tv_invite, iv_back
 * and iv_share to target.click. unbind clears the three stored fields again.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;

public class QrCodeActivity$$ViewBinder<T extends QrCodeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so a failed lookup reports
        // which binding needed this view; tv_invite is both stored and made clickable.
        view = finder.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'click'");
        target.tv_invite = finder.castView(view, R.id.tv_invite, "field 'tv_invite'");
        // Each debounced listener forwards to the same click method, which then tells the views
        // apart by switching on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'");
        target.iv_pic = finder.castView(view, R.id.iv_pic, "field 'iv_pic'");
        // The plain View field takes the found view without a cast, since its declared type is
        // View itself.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        // iv_back and iv_share are never stored in fields and only get listeners, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_invite = null;
        target.iv_pic = null;
        target.view = null;
    }
}
