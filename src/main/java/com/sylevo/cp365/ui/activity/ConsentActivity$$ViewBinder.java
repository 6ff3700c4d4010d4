/*
 * Binds eight view fields of the consent screen onto the activity after the base binder runs.
 * consent_user_sign and consent_sign_sure are both stored and given debouncing click listeners,
 * which call goSign and goUploadPic. unbind clears all eight fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ConsentActivity$$ViewBinder<T extends ConsentActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first, matching the order of the base class's own binding.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.consent_title, "field 'consent_title'");
        target.consent_title = finder.castView(view, R.id.consent_title, "field 'consent_title'");
        view = finder.findRequiredView(source, R.id.consent_content, "field 'consent_content'");
        target.consent_content = finder.castView(view, R.id.consent_content, "field 'consent_content'");
        view = finder.findRequiredView(source, R.id.consent_tips, "field 'consent_tips'");
        target.consent_tips = finder.castView(view, R.id.consent_tips, "field 'consent_tips'");
        // The description names both the field and the method, so a missing view is reported for
        // both of its uses.
        view = finder.findRequiredView(source, R.id.consent_user_sign, "field 'consent_user_sign' and method 'goSign'");
        target.consent_user_sign = finder.castView(view, R.id.consent_user_sign, "field 'consent_user_sign'");
        // The listener attaches to the view just found. `view` must not be reassigned between the
        // lookup and this call, or the listener would land on the next view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.goSign();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
        target.ll_consent_sign_sure = finder.castView(view, R.id.ll_consent_sign_sure, "field 'll_consent_sign_sure'");
        // Found and cast the same way as the sign view. Its click handler starts the screenshot,
        // upload and save steps.
        view = finder.findRequiredView(source, R.id.consent_sign_sure, "field 'consent_sign_sure' and method 'goUploadPic'");
        target.consent_sign_sure = finder.castView(view, R.id.consent_sign_sure, "field 'consent_sign_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.goUploadPic();
            }
        });
        // The field name differs from the id (ll_consent_agreement becomes consentAgreement). The
        // description quotes the field name.
        view = finder.findRequiredView(source, R.id.ll_consent_agreement, "field 'consentAgreement'");
        target.consentAgreement = finder.castView(view, R.id.ll_consent_agreement, "field 'consentAgreement'");
        view = finder.findRequiredView(source, R.id.iv_consent_user_sign, "field 'signPic'");
        target.signPic = finder.castView(view, R.id.iv_consent_user_sign, "field 'signPic'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Every bound field is cleared. The click listeners set in bind stay on their views.
        target.consent_title = null;
        target.consent_content = null;
        target.consent_tips = null;
        target.consent_user_sign = null;
        target.ll_consent_sign_sure = null;
        target.consent_sign_sure = null;
        target.consentAgreement = null;
        target.signPic = null;
    }
}
