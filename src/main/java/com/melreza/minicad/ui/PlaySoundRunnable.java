/*
 * Runnable that plays sound ID 2 from the activity's sound pool at full volume, priority 2, once
 * at normal rate, and then sets its shakeEnabled flag.
 */
package com.melreza.minicad.ui;

class PlaySoundRunnable implements Runnable {
  final DailyDrawingActivity activity;

  PlaySoundRunnable(DailyDrawingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.soundPool.play(2, 1.0F, 1.0F, 2, 0, 1.0F);
    activity.shakeEnabled = true;
  }
}
