/*
 * Wires the love-points screen's seven views into a PersonalMyloveActivity and releases them on
 * unbind. bind runs the base binding first. For each id it then finds the view, casts it to the
 * field's declared type and assigns it. Only the exchange button also gets a debounced click
 * listener, which calls doExchage. unbind nulls the same seven fields after the parent's unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class PersonalMyloveActivity$$ViewBinder<T extends PersonalMyloveActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup throws with the quoted field name if the id is missing from the inflated layout
    // or the view cannot be cast, so layout ids and field types must match.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.personal_img, "field 'personalImg'");
    target.personalImg = finder.castView(view, R.id.personal_img, "field 'personalImg'");
    view = finder.findRequiredView(source, R.id.mylove_num, "field 'myloveNum'");
    target.myloveNum = finder.castView(view, R.id.mylove_num, "field 'myloveNum'");
    view = finder.findRequiredView(source, R.id.personal_exchagebtn, "field 'personalExchagebtn' and method 'doExchage'");
    target.personalExchagebtn = finder.castView(view, R.id.personal_exchagebtn, "field 'personalExchagebtn'");
    // Debouncing drops rapid repeat taps, so a quick double tap reaches doExchage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doExchage();
      }
    });
    view = finder.findRequiredView(source, R.id.getlovenum, "field 'getlovenum'");
    target.getlovenum = finder.castView(view, R.id.getlovenum, "field 'getlovenum'");
    view = finder.findRequiredView(source, R.id.exchangenum, "field 'exchangenum'");
    target.exchangenum = finder.castView(view, R.id.exchangenum, "field 'exchangenum'");
    view = finder.findRequiredView(source, R.id.mylovedetail_list, "field 'mylovedetailList'");
    target.mylovedetailList = finder.castView(view, R.id.mylovedetail_list, "field 'mylovedetailList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarActionbar = null;
    target.personalImg = null;
    target.myloveNum = null;
    target.personalExchagebtn = null;
    target.getlovenum = null;
    target.exchangenum = null;
    target.mylovedetailList = null;
  }
}
