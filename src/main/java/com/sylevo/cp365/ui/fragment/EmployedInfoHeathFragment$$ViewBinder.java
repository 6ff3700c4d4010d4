/*
 * Connects the views of the fragment's layout to fields on the target fragment, and sends clicks
 * on several of those views to its methods. bind first lets the BaseFragment binder set up its own
 * views. It then finds each view in source by resource id, casts it to the field's type and stores
 * it on target, attaching a debounced click listener wherever a method is bound. unbind calls the
 * parent's unbind, then sets every view field assigned in bind back to null. bind must run before
 * any of these fields are read.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is bounded by EmployedInfoHeathFragment so the binder can assign its fields and call its
 * handler methods directly, which means those members cannot be private.
 */
public class EmployedInfoHeathFragment$$ViewBinder<T extends EmployedInfoHeathFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first, so views declared on BaseFragment are set before this
        // class adds its own.
        super.bind(finder, target, source);

        // One local is reused for every lookup, and each lookup overwrites it before the next cast
        // or listener uses it.
        View view;
        // findRequiredView fails if the id is absent from source, and the quoted text names the
        // field in that error. For example, a layout without confirm_care_dialog_btn fails here
        // with "field 'confirmBtn'". castView then casts to the field's declared type and reports
        // the same description on a mismatch.
        view = finder.findRequiredView(source, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
        target.confirmBtn = finder.castView(view, R.id.confirm_care_dialog_btn, "field 'confirmBtn'");
        view = finder.findRequiredView(source, R.id.care_list, "field 'mHllist'");
        target.mHllist = finder.castView(view, R.id.care_list, "field 'mHllist'");
        view = finder.findRequiredView(source, R.id.employed_tv_level, "field 'tv_employed_level'");
        target.tv_employed_level = finder.castView(view, R.id.employed_tv_level, "field 'tv_employed_level'");
        view = finder.findRequiredView(source, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
        target.employedCareTvNowaddress = finder.castView(view, R.id.employed_care_tv_nowaddress, "field 'employedCareTvNowaddress'");
        view = finder.findRequiredView(source, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
        target.cuirutishitv = finder.castView(view, R.id.employed_info_tv_uploadpicture, "field 'cuirutishitv'");
        view = finder.findRequiredView(source, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
        target.employedTvExperience = finder.castView(view, R.id.employed_tv_care_exp, "field 'employedTvExperience'");
        view = finder.findRequiredView(source, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
        target.et_my_introduction = finder.castView(view, R.id.employed_my_introduction_et, "field 'et_my_introduction'");
        view = finder.findRequiredView(source, R.id.experience_care_Ll, "field 'experiencecareLl'");
        target.experiencecareLl = finder.castView(view, R.id.experience_care_Ll, "field 'experiencecareLl'");
        view = finder.findRequiredView(source, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
        target.employedAddpicll = finder.castView(view, R.id.employed_addpicture_ll, "field 'employedAddpicll'");
        view = finder.findRequiredView(source, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
        target.employedClickaddpicll = finder.castView(view, R.id.employed_clickAddPic_ll, "field 'employedClickaddpicll'");
        // This view is both stored in a field and given a click handler, so the description names
        // both and a failure points at both uses.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset,
        // so a quick double tap calls choosePic once. target is final so the anonymous listener
        // can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosePic();
            }
        });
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
        // Views from here on are bound only to methods and get no field. The lookup is still
        // required, so the layout must contain employed_level_rl or bind fails.
        view = finder.findRequiredView(source, R.id.employed_level_rl, "method 'selectLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectLevel();
            }
        });
        view = finder.findRequiredView(source, R.id.employed_care_selectaddress_ll, "method 'selectAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
        // Unlike the other handlers, selectExperience and addPicture receive the clicked view p0.
        view = finder.findRequiredView(source, R.id.employed_care_rl_exp, "method 'selectExperience'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectExperience(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.employed_care_iv_selectpictures, "method 'addPicture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPicture(p0);
            }
        });
        // The four delete buttons each call their own method, one per picture slot. Their one to
        // four numbering follows the img_one to img_four and fr_one to fr_four fields above.
        view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "method 'deletePicOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePicOne();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "method 'deletePicTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePicTwo();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "method 'deletePicThree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePicThree();
            }
        });
        view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "method 'deletePicFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deletePicFour();
            }
        });
    }

    /**
     * unbind undoes bind in the same layering: the parent's unbind runs first, then this class
     * clears its own fields.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared here. View ids and click handlers are not looked up again,
        // so unbind needs no source and works on the target alone.
        target.confirmBtn = null;
        target.mHllist = null;
        target.tv_employed_level = null;
        target.employedCareTvNowaddress = null;
        target.cuirutishitv = null;
        target.employedTvExperience = null;
        target.et_my_introduction = null;
        target.experiencecareLl = null;
        target.employedAddpicll = null;
        target.employedClickaddpicll = null;
        // img_default is cleared like the other fields, even though bind also gave its view a
        // click handler.
        target.img_default = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.fr_one = null;
        target.fr_two = null;
        target.fr_three = null;
        // After this, any code reading these fields before the next bind sees null, so callers
        // must check the fragment still has its view.
        target.fr_four = null;
    }
}
