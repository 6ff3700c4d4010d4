/*
 * Binds the sixteen views of AddBankCardActivity's card form after BaseActivity's own views, and
 * sets all sixteen fields back to null on unbind so the activity no longer holds them. No click
 * listener is attached here; every view is bound as a field only. Each lookup uses
 * findRequiredView, so a layout lacking any one of these ids makes binding fail with the quoted
 * field name. castView fails the same way when the view's class does not fit the field's type.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class AddBankCardActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.AddBankCardActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // banknamespinner takes the view with id recharge_textview_bankname; the field's declared
    // type, not the id's name, decides which view class castView accepts.
    view = finder.findRequiredView(source, R.id.recharge_textview_bankname, "field 'banknamespinner'");
    target.banknamespinner = finder.castView(view, R.id.recharge_textview_bankname, "field 'banknamespinner'");
    view = finder.findRequiredView(source, R.id.recharge_spinner_wherebanksheng, "field 'bankshengspinner'");
    target.bankshengspinner = finder.castView(view, R.id.recharge_spinner_wherebanksheng, "field 'bankshengspinner'");
    view = finder.findRequiredView(source, R.id.recharge_spinner_wherebankshi, "field 'bankshispinner'");
    target.bankshispinner = finder.castView(view, R.id.recharge_spinner_wherebankshi, "field 'bankshispinner'");
    view = finder.findRequiredView(source, R.id.recharge_textview_bankallname, "field 'bankallnameedittext'");
    target.bankallnameedittext = finder.castView(view, R.id.recharge_textview_bankallname, "field 'bankallnameedittext'");
    // The two card-number fields, bankidedittext and bankidedittext_two, are bound to separate
    // ids, and both must exist in the layout.
    view = finder.findRequiredView(source, R.id.recharge_textview_bankid, "field 'bankidedittext'");
    target.bankidedittext = finder.castView(view, R.id.recharge_textview_bankid, "field 'bankidedittext'");
    view = finder.findRequiredView(source, R.id.recharge_textview_bankid_two, "field 'bankidedittext_two'");
    target.bankidedittext_two = finder.castView(view, R.id.recharge_textview_bankid_two, "field 'bankidedittext_two'");
    // The three Edittext fields for bank name, sheng and shi sit beside the three spinner fields,
    // each on its own id.
    view = finder.findRequiredView(source, R.id.recharge_edittext_bankname, "field 'banknameEdittext'");
    target.banknameEdittext = finder.castView(view, R.id.recharge_edittext_bankname, "field 'banknameEdittext'");
    view = finder.findRequiredView(source, R.id.recharge_edittext_wherebanksheng, "field 'bankshengEdittext'");
    target.bankshengEdittext = finder.castView(view, R.id.recharge_edittext_wherebanksheng, "field 'bankshengEdittext'");
    view = finder.findRequiredView(source, R.id.recharge_edittext_wherebankshi, "field 'bankshiEdittext'");
    target.bankshiEdittext = finder.castView(view, R.id.recharge_edittext_wherebankshi, "field 'bankshiEdittext'");
    // submit_bound gets no listener from this binder; only the field is set.
    view = finder.findRequiredView(source, R.id.submit_bound, "field 'submit_bound'");
    target.submit_bound = finder.castView(view, R.id.submit_bound, "field 'submit_bound'");
    view = finder.findRequiredView(source, R.id.internet_textview_bankiphone, "field 'bankphone'");
    target.bankphone = finder.castView(view, R.id.internet_textview_bankiphone, "field 'bankphone'");
    // The three arrow views are likewise fields only.
    view = finder.findRequiredView(source, R.id.bankarrow, "field 'bankarrow'");
    target.bankarrow = finder.castView(view, R.id.bankarrow, "field 'bankarrow'");
    view = finder.findRequiredView(source, R.id.bankarrowsheng, "field 'bankarrowsheng'");
    target.bankarrowsheng = finder.castView(view, R.id.bankarrowsheng, "field 'bankarrowsheng'");
    view = finder.findRequiredView(source, R.id.bankarrowshi, "field 'bankarrowshi'");
    target.bankarrowshi = finder.castView(view, R.id.bankarrowshi, "field 'bankarrowshi'");
    view = finder.findRequiredView(source, R.id.cardowner, "field 'cardowner'");
    target.cardowner = finder.castView(view, R.id.cardowner, "field 'cardowner'");
    // identity_card_number is the last lookup; if an earlier lookup fails, the fields bound before
    // it stay set and the rest stay unset.
    view = finder.findRequiredView(source, R.id.identity_card_number, "field 'identity_card_number'");
    target.identity_card_number = finder.castView(view, R.id.identity_card_number, "field 'identity_card_number'");
  }

  /**
   * super.unbind runs first and clears BaseActivity's fields; the sixteen assignments below mirror
   * the bind order one for one.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.banknamespinner = null;
    target.bankshengspinner = null;
    target.bankshispinner = null;
    target.bankallnameedittext = null;
    target.bankidedittext = null;
    target.bankidedittext_two = null;
    target.banknameEdittext = null;
    target.bankshengEdittext = null;
    target.bankshiEdittext = null;
    target.submit_bound = null;
    target.bankphone = null;
    target.bankarrow = null;
    target.bankarrowsheng = null;
    target.bankarrowshi = null;
    target.cardowner = null;
    target.identity_card_number = null;
  }
}
