/*
 * Binds the person-centre layout to PersonCenterFragment: it stores four views (head picture,
 * name, profession, status) in the fragment's fields and gives nine views click listeners that
 * call the fragment's handlers. bind runs the BaseFragment binder first, then looks up each view
 * by id. unbind clears the four fields after the base unbind. Each listener is a
 * DebouncingOnClickListener, so a second tap that comes quickly after the first is dropped and a
 * screen does not open twice.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonCenterFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.PersonCenterFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder goes first, so bindings declared in BaseFragment are in place before this
    // layout's views are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails at bind time when the layout lacks the id, so a renamed or removed
    // view shows up at once, not as a later null. The head picture is looked up once and serves
    // both as the headIv field and as a click target.
    view = finder.findRequiredView(source, R.id.person_center_head_iv, "field 'headIv' and method 'clickDetail'");
    target.headIv = finder.castView(view, R.id.person_center_head_iv, "field 'headIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDetail();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.person_center_name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.person_center_role_tv, "field 'roleTv'");
    target.roleTv = finder.castView(view, R.id.person_center_role_tv, "field 'roleTv'");
    view = finder.findRequiredView(source, R.id.person_center_status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.person_center_status_tv, "field 'statusTv'");
    // The detail row calls the same clickDetail as the head picture, so both open the same profile
    // screen.
    view = finder.findRequiredView(source, R.id.person_center_detail_tv, "method 'clickDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDetail();
      }
    });
    // The rows from here to the end have only click handlers and no fields, so unbind does not
    // touch them.
    view = finder.findRequiredView(source, R.id.person_center_qrcode_tv, "method 'clickQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickQrCode();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_bonuses_tv, "method 'clickBonuses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBonuses();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_mylove_tv, "method 'clickMylove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMylove();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_feedback_tv, "method 'clickFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFeedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_aboutus_tv, "method 'clickAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAboutUs();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_service_tv, "method 'clickServiceDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickServiceDescription();
      }
    });
    view = finder.findRequiredView(source, R.id.person_center_setting_tv, "method 'clickSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSetting();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the four bound fields are cleared; the click listeners stay on their views and go away
    // with them.
    target.headIv = null;
    target.nameTv = null;
    target.roleTv = null;
    target.statusTv = null;
  }
}
