/*
 * Binds SelectZhichengPicActivity's tip text and four image views after the base class bindings,
 * and routes each image's click to its own select method through a DebouncingOnClickListener.
 * unbind runs the base unbind and then nulls the five view fields; it does not remove the click
 * listeners from the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelectZhichengPicActivity$$ViewBinder<T extends SelectZhichengPicActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so BaseActivity's own views are bound before these fields.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.top_tv, "field 'tv_top_tips'");
        target.tv_top_tips = finder.castView(view, R.id.top_tv, "field 'tv_top_tips'");
        // The description names both the field and the click method, since this one view supplies
        // both.
        view = finder.findRequiredView(source, R.id.zhiyezhao_iv, "field 'iv_zhiyezhao' and method 'selectZhiyezhao'");
        target.iv_zhiyezhao = finder.castView(view, R.id.zhiyezhao_iv, "field 'iv_zhiyezhao'");
        // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double
        // tap calls selectZhiyezhao once; the clicked view p0 is not passed on, because the target
        // method takes no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZhiyezhao();
            }
        });
        view = finder.findRequiredView(source, R.id.zigezheng_iv, "field 'iv_zigezheng' and method 'selectZigezheng'");
        target.iv_zigezheng = finder.castView(view, R.id.zigezheng_iv, "field 'iv_zigezheng'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectZigezheng();
            }
        });
        view = finder.findRequiredView(source, R.id.yiyuanpinshu_iv, "field 'iv_yiyuanpinshu' and method 'selectYiyuanpinshu'");
        target.iv_yiyuanpinshu = finder.castView(view, R.id.yiyuanpinshu_iv, "field 'iv_yiyuanpinshu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectYiyuanpinshu();
            }
        });
        // The gongpai view is bound and wired like the others, even though initData hides it for
        // some role codes.
        view = finder.findRequiredView(source, R.id.gongpai_iv, "field 'iv_gongpai' and method 'selectGongpai'");
        target.iv_gongpai = finder.castView(view, R.id.gongpai_iv, "field 'iv_gongpai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectGongpai();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tv_top_tips = null;
        target.iv_zhiyezhao = null;
        target.iv_zigezheng = null;
        target.iv_yiyuanpinshu = null;
        target.iv_gongpai = null;
    }
}
