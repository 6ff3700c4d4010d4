/*
 * Binds QrCodeActivity's layout. Five views land in fields: the code image, the head image, the
 * name, the role view and the number. Six views get click listeners: the role view reaches
 * goToRole, the earn button goToEarnList, and four share buttons each reach their own share
 * method. unbind nulls the five fields after the base binder has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class QrCodeActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.QrCodeActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.qrcode_img, "field 'img_qrcode'");
    target.img_qrcode = finder.castView(view, R.id.qrcode_img, "field 'img_qrcode'");
    view = finder.findRequiredView(source, R.id.personal_img, "field 'mUser_head_image'");
    target.mUser_head_image = finder.castView(view, R.id.personal_img, "field 'mUser_head_image'");
    view = finder.findRequiredView(source, R.id.personal_name, "field 'personal_name'");
    target.personal_name = finder.castView(view, R.id.personal_name, "field 'personal_name'");
    // The role view is both a field and a click target, so it is looked up once and that same view
    // gets the listener.
    view = finder.findRequiredView(source, R.id.qr_role, "field 'qr_role' and method 'goToRole'");
    target.qr_role = finder.castView(view, R.id.qr_role, "field 'qr_role'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToRole();
        }
      });
    view = finder.findRequiredView(source, R.id.qr_number, "field 'qrNum'");
    target.qrNum = finder.castView(view, R.id.qr_number, "field 'qrNum'");
    // From here on the views are click targets only and are kept in no field.
    view = finder.findRequiredView(source, R.id.qr_earn_btn, "method 'goToEarnList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.goToEarnList();
        }
      });
    // Each share button gets its own listener instance. A missing share id stops bind, and the
    // message quotes the method name.
    view = finder.findRequiredView(source, R.id.shareWxFriends, "method 'sharWxFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sharWxFriend();
        }
      });
    view = finder.findRequiredView(source, R.id.shareWxpeny, "method 'sharWxpeny'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.sharWxpeny();
        }
      });
    view = finder.findRequiredView(source, R.id.shareqq, "method 'shareToQQ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shareToQQ();
        }
      });
    view = finder.findRequiredView(source, R.id.shareqqzone, "method 'shareToQQzone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shareToQQzone();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to these views; the listeners set in
    // bind still call into the activity through target.
    target.img_qrcode = null;
    target.mUser_head_image = null;
    target.personal_name = null;
    target.qr_role = null;
    target.qrNum = null;
  }
}
