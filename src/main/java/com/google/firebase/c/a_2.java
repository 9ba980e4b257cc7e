package com.google.firebase.c;

import com.google.firebase.FirebaseApp;

/** Listener that ignores every callback. */
public class a_2 implements FirebaseApp.d_2 {
  /**
   * State changes are accepted and dropped; nothing is kept.
   */
  @Override
  public void a(int state) {}
}
