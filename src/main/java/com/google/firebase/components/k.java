package com.google.firebase.components;

/** Resolves a specific component on request. */
final class k implements com.google.firebase.b.a_2 {
  private final n a;
  private final e_2 b;

  private k(n runtime, e_2 component) {
    this.b = component;
    this.a = runtime;
  }

  /** Creates a provider that lazily creates the given component. */
  public static com.google.firebase.b.a_2 a(n runtime, e_2 component) {
    return new k(runtime, component);
  }

  /** Creates the component through its factory. */
  @Override
  public Object get() {
    // Every call runs the factory again with a new x; nothing here keeps the result.
    return b.b().a(new x(b, a));
  }
}
