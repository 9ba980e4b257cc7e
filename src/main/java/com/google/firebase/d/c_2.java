package com.google.firebase.d;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements g_2 {
  private final String a;
  private final d_2 b;

  c_2(Set<e_2> firebaseLibraries, d_2 versionProvider) {
    // The library string is built once here; later changes to the set don't affect it.
    this.a = a(firebaseLibraries);
    this.b = versionProvider;
  }

  /** Joins the libraries as name/version pairs separated by spaces. */
  private static String a(Set<e_2> firebaseLibraries) {
    StringBuilder builder = new StringBuilder();
    // Order follows the set's iteration; two entries give "x/1 y/2", with no trailing space.
    for (Iterator<e_2> iterator = firebaseLibraries.iterator(); iterator.hasNext();) {
      e_2 firebaseLibrary = iterator.next();
      builder.append(firebaseLibrary.a());
      builder.append('/');
      builder.append(firebaseLibrary.b());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public static com.google.firebase.components.e_2<g_2> b() {
    com.google.firebase.components.e_2.a_2 builder =
        com.google.firebase.components.e_2.a(g_2.class);
    builder.a(q.b(e_2.class));
    builder.a(b_2.a());
    return builder.b();
  }

  @Override
  public String a() {
    // The provider's set is read on every call; when it is empty, no extra space is appended.
    if (b.b().isEmpty()) {
      return a;
    }

    return a + " " + a(b.b());
  }
}
