package com.google.firebase.components;

/** Resolves a specific component on request. */
final class k implements com.google.firebase.inject.Provider {
  private final n a;
  private final Component b;

  private k(n runtime, Component component) {
    this.b = component;
    this.a = runtime;
  }

  /** Creates a provider that lazily creates the given component. */
  public static com.google.firebase.inject.Provider a(n runtime, Component component) {
    return new k(runtime, component);
  }

  /** Creates the component through its factory. */
  @Override
  public Object get() {
    // Every call runs the factory again with a new RestrictedComponentContainer; nothing here keeps the result.
    return b.getFactory().create(new RestrictedComponentContainer(b, a));
  }
}
