/*
 * Binds the feedback EditText, the submit Button and the tip TextView of PersonalFeedBackActivity,
 * then clears them in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class PersonalFeedBackActivity$$ViewBinder<T extends PersonalFeedBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.my_feedback_edit, "field 'myFeedbackEdit'");
    target.myFeedbackEdit = finder.castView(view, R.id.my_feedback_edit, "field 'myFeedbackEdit'");
    view = finder.findRequiredView(source, R.id.my_feedback_commit_btn, "field 'myFeedbackCommitBtn'");
    target.myFeedbackCommitBtn = finder.castView(view, R.id.my_feedback_commit_btn, "field 'myFeedbackCommitBtn'");
    // The resource id and the field name differ; the quoted string is the field name.
    view = finder.findRequiredView(source, R.id.personal_feedtip, "field 'feedtipTv'");
    target.feedtipTv = finder.castView(view, R.id.personal_feedtip, "field 'feedtipTv'");
  }

  /**
   * Nulls the three fields after the base unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.myFeedbackEdit = null;
    target.myFeedbackCommitBtn = null;
    target.feedtipTv = null;
  }
}
