/*
 * On click, passes the voice path captured at construction to play on task.this$0, so each
 * listener replays one fixed recording.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

class MakeAppointmentDetailActivity$1MyTask$1
  implements View.OnClickListener
{
  final MyTask task;
  final String voicePath;

  MakeAppointmentDetailActivity$1MyTask$1(MyTask task, String voicePath)
  {
    this.task = task;
    this.voicePath = voicePath;
  }

  @Override
  public void onClick(View v)
  {
    this.task.this$0.play(this.voicePath);
  }
}
