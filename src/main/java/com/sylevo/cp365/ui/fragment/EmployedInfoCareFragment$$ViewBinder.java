/*
 * Binds the views of the employed-care fragment's layout to that fragment's fields and wires some
 * of those views' clicks to its methods. bind first lets the base-class binder do its share. It
 * then looks up each required id in source, casts the view to the field's type and stores it,
 * adding a debounced click listener where a handler is needed. unbind reverses the field side by
 * nulling every field bind set, after the base class clears its own.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is bounded to the fragment so each binding can assign straight to target's fields. Because of
 * that, those fields cannot be private.
 */
public class EmployedInfoCareFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.EmployedInfoCareFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  /**
   * What source is and how it is searched depend on finder. target must be final because the
   * anonymous click listeners below capture it and call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder before any of this fragment's ids are looked up. A missing view there
    // stops binding before these fields are touched.
    super.bind(finder, target, source);

    // One local is reused for every lookup; after each findRequiredView it holds the view that the
    // next castView or setOnClickListener acts on.
    View view;
    // findRequiredView throws an IllegalStateException when the id is not found in source. The
    // quoted description is used only in that message, so a layout lacking any id fails here at
    // bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.employed_care_et_commpany, "field 'employed_company_et'");
    // castView casts to whatever type the field is declared with; a view of the wrong class makes
    // it throw with the same description.
    target.employed_company_et = finder.castView(view, R.id.employed_care_et_commpany, "field 'employed_company_et'");
    // The description names both the field and selectExperience because this one view is stored
    // and also gets a listener. The castView call that follows needs only the field part.
    view = finder.findRequiredView(source, R.id.employed_care_rl_exp, "field 'employedCareRlExp' and method 'selectExperience'");
    target.employedCareRlExp = finder.castView(view, R.id.employed_care_rl_exp, "field 'employedCareRlExp'");
    // The listener is attached to the view just found. A DebouncingOnClickListener drops a click
    // that arrives before the previous click's handling has re-enabled clicks, so a fast double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on here. selectProvince, selectAddress and the other
        // no-argument handlers below receive nothing.
        target.selectExperience(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.employed_care_et_goodat, "field 'employedCareEtGoodat'");
    target.employedCareEtGoodat = finder.castView(view, R.id.employed_care_et_goodat, "field 'employedCareEtGoodat'");
    view = finder.findRequiredView(source, R.id.employed_care_checkedone, "field 'employedCareCheckedone'");
    target.employedCareCheckedone = finder.castView(view, R.id.employed_care_checkedone, "field 'employedCareCheckedone'");
    view = finder.findRequiredView(source, R.id.employed_care_rl_edu, "field 'employedCareRlEdu'");
    target.employedCareRlEdu = finder.castView(view, R.id.employed_care_rl_edu, "field 'employedCareRlEdu'");
    view = finder.findRequiredView(source, R.id.employed_care_ll_edu, "field 'employedCareLlEdu'");
    target.employedCareLlEdu = finder.castView(view, R.id.employed_care_ll_edu, "field 'employedCareLlEdu'");
    view = finder.findRequiredView(source, R.id.employed_care_checkedtwo, "field 'employedCareCheckedtwo'");
    target.employedCareCheckedtwo = finder.castView(view, R.id.employed_care_checkedtwo, "field 'employedCareCheckedtwo'");
    view = finder.findRequiredView(source, R.id.employed_care_rl_res, "field 'employedCareRlRes'");
    target.employedCareRlRes = finder.castView(view, R.id.employed_care_rl_res, "field 'employedCareRlRes'");
    view = finder.findRequiredView(source, R.id.employed_care_et_res, "field 'employedCareEtRes'");
    target.employedCareEtRes = finder.castView(view, R.id.employed_care_et_res, "field 'employedCareEtRes'");
    view = finder.findRequiredView(source, R.id.employed_care_ll_res, "field 'employedCareLlRes'");
    target.employedCareLlRes = finder.castView(view, R.id.employed_care_ll_res, "field 'employedCareLlRes'");
    view = finder.findRequiredView(source, R.id.employed_care_et_edu, "field 'employedCareEtEdu'");
    target.employedCareEtEdu = finder.castView(view, R.id.employed_care_et_edu, "field 'employedCareEtEdu'");
    // confirmBtn is only stored; bind attaches no listener to it.
    view = finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.care_list, "field 'mHllist'");
    target.mHllist = finder.castView(view, R.id.care_list, "field 'mHllist'");
    // Like the experience row, the province row is both kept as a field and made clickable,
    // calling selectProvince.
    view = finder.findRequiredView(source, R.id.employed_care_rl_province, "field 'employedCareRlProvince' and method 'selectProvince'");
    target.employedCareRlProvince = finder.castView(view, R.id.employed_care_rl_province, "field 'employedCareRlProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectProvince();
      }
    });
    view = finder.findRequiredView(source, R.id.employed_tv_care_province, "field 'employedCareTvProvince'");
    target.employedCareTvProvince = finder.castView(view, R.id.employed_tv_care_province, "field 'employedCareTvProvince'");
    view = finder.findRequiredView(source, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
    target.employedCareTvNowaddress = finder.castView(view, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
    // cuirutishitv is bound from the upload-picture text id, and its name is used exactly as the
    // fragment declares it.
    view = finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    target.cuirutishitv = finder.castView(view, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
    view = finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    target.employedTvExperience = finder.castView(view, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
    view = finder.findRequiredView(source, R.id.employed_care_rl_drugstore, "field 'rl_employed_drugstore'");
    target.rl_employed_drugstore = finder.castView(view, R.id.employed_care_rl_drugstore, "field 'rl_employed_drugstore'");
    view = finder.findRequiredView(source, R.id.employed_address_tv, "field 'tv_employed_address'");
    target.tv_employed_address = finder.castView(view, R.id.employed_address_tv, "field 'tv_employed_address'");
    view = finder.findRequiredView(source, R.id.employed_delivery_member_rl, "field 'rl_em_delivery_member'");
    target.rl_em_delivery_member = finder.castView(view, R.id.employed_delivery_member_rl, "field 'rl_em_delivery_member'");
    view = finder.findRequiredView(source, R.id.employed_delivery_member_ll, "field 'll_em_delivery_member'");
    target.ll_em_delivery_member = finder.castView(view, R.id.employed_delivery_member_ll, "field 'll_em_delivery_member'");
    view = finder.findRequiredView(source, R.id.employed_et_drugstore, "field 'et_em_drugstore'");
    target.et_em_drugstore = finder.castView(view, R.id.employed_et_drugstore, "field 'et_em_drugstore'");
    // The whole address-select row is stored as ll_address and also triggers selectAddress when
    // clicked.
    view = finder.findRequiredView(source, R.id.employed_care_selectaddress_ll, "field 'll_address' and method 'selectAddress'");
    target.ll_address = finder.castView(view, R.id.employed_care_selectaddress_ll, "field 'll_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.photo_tab_tv, "field 'tv_photo_tab'");
    target.tv_photo_tab = finder.castView(view, R.id.photo_tab_tv, "field 'tv_photo_tab'");
    view = finder.findRequiredView(source, R.id.drugstore_ll, "field 'll_drugstore'");
    target.ll_drugstore = finder.castView(view, R.id.drugstore_ll, "field 'll_drugstore'");
    view = finder.findRequiredView(source, R.id.drugstore_address_tv, "field 'tv_drugstore_address'");
    target.tv_drugstore_address = finder.castView(view, R.id.drugstore_address_tv, "field 'tv_drugstore_address'");
    view = finder.findRequiredView(source, R.id.delivery_member_ll, "field 'll_delivery_member'");
    target.ll_delivery_member = finder.castView(view, R.id.delivery_member_ll, "field 'll_delivery_member'");
    view = finder.findRequiredView(source, R.id.address_ll_tab, "field 'll_address_tab'");
    target.ll_address_tab = finder.castView(view, R.id.address_ll_tab, "field 'll_address_tab'");
    view = finder.findRequiredView(source, R.id.employed_et_delivery_name, "field 'et_delivery_name'");
    target.et_delivery_name = finder.castView(view, R.id.employed_et_delivery_name, "field 'et_delivery_name'");
    view = finder.findRequiredView(source, R.id.employed_et_idcard, "field 'et_delivery_idcard'");
    target.et_delivery_idcard = finder.castView(view, R.id.employed_et_idcard, "field 'et_delivery_idcard'");
    view = finder.findRequiredView(source, R.id.doornum_et, "field 'et_doornum'");
    target.et_doornum = finder.castView(view, R.id.doornum_et, "field 'et_doornum'");
    // mScrollView is stored only. Any scrolling the fragment does goes through this field, which
    // is null again after unbind.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl'");
    target.experiencecareLl = finder.castView(view, R.id.experience_care_Ll, "field 'experiencecareLl'");
    view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
    view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
    // img_default is the one picture view that is both a field and a click target; tapping it
    // calls choosePic.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePic();
      }
    });
    // The four picture slots and the four frames bound just after them come from separate
    // insert_pic ids. The delete handlers further down hang on their own insert_pic_delete views.
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.insert_pic_fram_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.insert_pic_fram_two, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.insert_pic_fram_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.insert_pic_fram_four, "field 'fr_four'");
    // address_ll is looked up only to attach selectDrugstoreAddress. No field keeps it, so the
    // fragment cannot reach this view through a field, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.address_ll, "method 'selectDrugstoreAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDrugstoreAddress();
      }
    });
    // The picture-select icon has no field either. addPicture receives the clicked view, as
    // selectExperience does.
    view = finder.findRequiredView(source, R.id.employed_care_iv_selectpictures, "method 'addPicture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPicture(p0);
      }
    });
    // Each of the four delete buttons gets its own no-argument handler, so no index is passed. The
    // button for slot one, for example, always calls deletePicOne.
    view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicOne();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicThree();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicFour();
      }
    });
  }

  /**
   * Clears the fragment's view references so the fragment object no longer holds the old views.
   * Only fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    // The base binder clears its fields first, mirroring the order used in bind.
    super.unbind(target);

    // Each of the 45 fields assigned in bind is set to null below, in the same order. A field
    // added to bind needs a matching line here, or the old view it points to stays referenced.
    target.employed_company_et = null;
    target.employedCareRlExp = null;
    target.employedCareEtGoodat = null;
    target.employedCareCheckedone = null;
    target.employedCareRlEdu = null;
    target.employedCareLlEdu = null;
    target.employedCareCheckedtwo = null;
    target.employedCareRlRes = null;
    target.employedCareEtRes = null;
    target.employedCareLlRes = null;
    target.employedCareEtEdu = null;
    target.confirmBtn = null;
    target.mHllist = null;
    target.employedCareRlProvince = null;
    target.employedCareTvProvince = null;
    target.employedCareTvNowaddress = null;
    target.cuirutishitv = null;
    target.employedTvExperience = null;
    target.rl_employed_drugstore = null;
    target.tv_employed_address = null;
    target.rl_em_delivery_member = null;
    target.ll_em_delivery_member = null;
    target.et_em_drugstore = null;
    target.ll_address = null;
    target.tv_photo_tab = null;
    target.ll_drugstore = null;
    target.tv_drugstore_address = null;
    target.ll_delivery_member = null;
    target.ll_address_tab = null;
    target.et_delivery_name = null;
    target.et_delivery_idcard = null;
    target.et_doornum = null;
    target.mScrollView = null;
    target.experiencecareLl = null;
    target.employedAddpicll = null;
    target.employedClickaddpicll = null;
    // img_default is cleared like the others, but choosePic stays wired to the view through its
    // listener.
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    // After this line, fragment code that reads any of these fields gets null until bind runs
    // again.
    target.fr_four = null;
  }
}
