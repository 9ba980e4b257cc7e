/*
 * Implements the background-state listener with an empty callback, so any background change is
 * ignored.
 */
package com.google.firebase.c;

import com.google.firebase.FirebaseApp;

/** Listener that ignores every callback. */
public class NoOpBackgroundStateChangeListener implements FirebaseApp.BackgroundStateChangeListener {
  @Override
  public void onBackgroundStateChanged(boolean background) {}
}
