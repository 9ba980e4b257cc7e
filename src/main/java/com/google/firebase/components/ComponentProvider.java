package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** Resolves a specific component on request. */
final class ComponentProvider implements Provider {
  private final ComponentRuntime runtime;
  private final Component component;

  /**
   * The runtime is kept so each RestrictedComponentContainer built in get() can be given it.
   */
  private ComponentProvider(ComponentRuntime runtime, Component component) {
    this.component = component;
    this.runtime = runtime;
  }

  /** Creates a provider that lazily creates the given component. */
  public static Provider of(ComponentRuntime runtime, Component component) {
    // Nothing is created here; the factory runs only when get() is called.
    return new ComponentProvider(runtime, component);
  }

  /** Creates the component through its factory. */
  @Override
  public Object get() {
    // Every call runs the factory again with a new RestrictedComponentContainer; nothing here keeps the result.
    return component.getFactory().create(new RestrictedComponentContainer(component, runtime));
  }
}
