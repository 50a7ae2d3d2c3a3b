/*
 * Connects SettingActivity's layout to the activity. bind stores nav_bar and tv_catch into fields
 * and attaches a debounced listener to five views, four rows and the exit text, each forwarding to
 * onViewClicked, which branches on the view id. unbind clears only the two stored fields.
 */
package com.lansatec.view.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lansatec.R;
import com.lansatec.widget.NavBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the source,
        // and the description string says which binding needed the view.
        view = finder.findRequiredView(source, R.id.nav_bar, "field 'nav_bar'");
        target.nav_bar = finder.castView(view, R.id.nav_bar, "field 'nav_bar'");
        view = finder.findRequiredView(source, R.id.tv_catch, "field 'tv_catch'");
        target.tv_catch = finder.castView(view, R.id.tv_catch, "field 'tv_catch'");
        // The clickable views are not kept in fields; each listener holds the final target
        // reference instead.
        view = finder.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes its own view, so onViewClicked can switch on v.getId() to
                // pick the action.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yijian, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners stay attached to their views; only the field references are dropped here.
        target.nav_bar = null;
        target.tv_catch = null;
    }
}
