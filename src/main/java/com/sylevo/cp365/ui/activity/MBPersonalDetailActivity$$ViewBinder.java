/*
 * Binds the personal detail screen's views to the activity's fields and later clears them. bind
 * resolves each view id against source through the finder, casts the view to the field's declared
 * type and assigns it; unbind sets the same fields back to null. Both methods call the parent
 * binder first, so fields declared in BaseActivity are handled there. The fields handled here must
 * stay in step with the @Bind annotations in MBPersonalDetailActivity, or a view is left unbound
 * or is never released.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type parameter lets this binder serve MBPersonalDetailActivity or any subclass of it, and
 * extending the base activity's binder chains the inherited bindings.
 */
public class MBPersonalDetailActivity$$ViewBinder<T extends MBPersonalDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * The finder decides how an id is looked up in source, so this code runs the same way whatever
     * kind of source it is given.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Inherited fields are bound before this class's own fields, so the parent's views are
        // ready as soon as the subclass fields are.
        super.bind(finder, target, source);

        // One local View is reused for every lookup; each findRequiredView is paired with a
        // castView on the same id, and the quoted text only names the field in the error raised
        // when the view is missing or has the wrong type.
        View view;
        // findRequiredView throws instead of returning null, so a layout that lacks any of these
        // ids fails during binding rather than later with a null field.
        view = finder.findRequiredView(source, R.id.employed_doctor_tip, "field 'employed_tip'");
        target.employed_tip = finder.castView(view, R.id.employed_doctor_tip, "field 'employed_tip'");
        view = finder.findRequiredView(source, R.id.employed_services_content, "field 'employed_content'");
        target.employed_content = finder.castView(view, R.id.employed_services_content, "field 'employed_content'");
        view = finder.findRequiredView(source, R.id.organize_services_content, "field 'organize_content'");
        target.organize_content = finder.castView(view, R.id.organize_services_content, "field 'organize_content'");
        view = finder.findRequiredView(source, R.id.employed_my_introduction_et, "field 'employedintroduction'");
        target.employedintroduction = finder.castView(view, R.id.employed_my_introduction_et, "field 'employedintroduction'");
        view = finder.findRequiredView(source, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
        target.picture_list_ll = finder.castView(view, R.id.employed_doctor_rl_picture_content, "field 'picture_list_ll'");
        view = finder.findRequiredView(source, R.id.employed_commit_btn, "field 'mCommitBtn'");
        target.mCommitBtn = finder.castView(view, R.id.employed_commit_btn, "field 'mCommitBtn'");
        // The picture area uses a default add tile, four preview images, four delete icons and
        // four frames that wrap the previews; every one of these slots is bound, even though the
        // activity hides some of them.
        view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default'");
        target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
        view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'img_one'");
        target.img_one = finder.castView(view, R.id.insert_pic_one, "field 'img_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_two, "field 'img_two'");
        target.img_two = finder.castView(view, R.id.insert_pic_two, "field 'img_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'img_three'");
        target.img_three = finder.castView(view, R.id.insert_pic_three, "field 'img_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'img_four'");
        target.img_four = finder.castView(view, R.id.insert_pic_four, "field 'img_four'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_one, "field 'img_delete_one'");
        target.img_delete_one = finder.castView(view, R.id.insert_pic_delete_one, "field 'img_delete_one'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_two, "field 'img_delete_two'");
        target.img_delete_two = finder.castView(view, R.id.insert_pic_delete_two, "field 'img_delete_two'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_three, "field 'img_delete_three'");
        target.img_delete_three = finder.castView(view, R.id.insert_pic_delete_three, "field 'img_delete_three'");
        view = finder.findRequiredView(source, R.id.insert_pic_delete_four, "field 'img_delete_four'");
        target.img_delete_four = finder.castView(view, R.id.insert_pic_delete_four, "field 'img_delete_four'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        target.img_one_fl = finder.castView(view, R.id.insert_pic_fram_one, "field 'img_one_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        target.img_two_fl = finder.castView(view, R.id.insert_pic_fram_two, "field 'img_two_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        target.img_three_fl = finder.castView(view, R.id.insert_pic_fram_three, "field 'img_three_fl'");
        view = finder.findRequiredView(source, R.id.insert_pic_fram_four, "field 'img_four_fl'");
        target.img_four_fl = finder.castView(view, R.id.insert_pic_fram_four, "field 'img_four_fl'");
    }

    /**
     * Releasing the references means the activity no longer holds its views after unbinding; the
     * parent's fields are cleared first, mirroring the order in bind.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        // Each field bound above is cleared here in the same order, so adding a binding also needs
        // a matching null assignment.
        target.employed_tip = null;
        target.employed_content = null;
        target.organize_content = null;
        target.employedintroduction = null;
        target.picture_list_ll = null;
        target.mCommitBtn = null;
        target.img_default = null;
        target.img_one = null;
        target.img_two = null;
        target.img_three = null;
        target.img_four = null;
        target.img_delete_one = null;
        target.img_delete_two = null;
        target.img_delete_three = null;
        target.img_delete_four = null;
        target.img_one_fl = null;
        target.img_two_fl = null;
        target.img_three_fl = null;
        target.img_four_fl = null;
    }
}
