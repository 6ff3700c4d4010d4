/*
 * Binds the exchange dialog's input field and two buttons by id once its content is set. It
 * attaches click handlers that call DoCancle and DoOk, and unbind clears the three fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class ExchageLovenumDialog$$ViewBinder<T extends ExchageLovenumDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the description string as the message, if the id is not in the
    // layout, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.dialog_exchage_et, "field 'exchage_lovenum_et'");
    target.exchage_lovenum_et = finder.castView(view, R.id.dialog_exchage_et, "field 'exchage_lovenum_et'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'btnCancle' and method 'DoCancle'");
    target.btnCancle = finder.castView(view, R.id.dialog_cancel, "field 'btnCancle'");
    // DebouncingOnClickListener drops clicks that arrive before its reset is posted, so a quick
    // double tap calls DoCancle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.DoCancle();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_confirm, "field 'btnOk' and method 'DoOk'");
    target.btnOk = finder.castView(view, R.id.dialog_confirm, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.DoOk();
      }
    });
  }

  /**
   * Clears only the view fields; mCallBack and the listeners already attached to the views are
   * left as they are.
   */
  @Override public void unbind(T target) {
    target.exchage_lovenum_et = null;
    target.btnCancle = null;
    target.btnOk = null;
  }
}
