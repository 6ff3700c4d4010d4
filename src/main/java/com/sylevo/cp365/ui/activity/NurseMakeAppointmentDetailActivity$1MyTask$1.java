/*
 * Click listener holding a MyTask and a string; each click passes that same string to play on the
 * activity that myTask holds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class NurseMakeAppointmentDetailActivity$1MyTask$1 implements View.OnClickListener {
  final MyTask myTask;

  final java.lang.String text;

  NurseMakeAppointmentDetailActivity$1MyTask$1(MyTask myTask, java.lang.String text) {
    this.myTask = myTask;
    this.text = text;
  }

  @Override
  public void onClick(android.view.View view) {
    this.myTask.activity.play(text);
  }
}
