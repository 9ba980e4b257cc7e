package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** A component container backed by registered components. */
public class n extends AbstractComponentContainer {

  /**
   * Shared result of setOfProvider(...) for interfaces that no set-style component provides.
   */
  private static final com.google.firebase.inject.Provider<Set<Object>> a = Collections::emptySet;

  private final Map<Component<?>, Lazy<?>> b = new HashMap<>();
  private final Map<Class<?>, Lazy<?>> c = new HashMap<>();
  private final Map<Class<?>, Lazy<Set<?>>> d = new HashMap<>();
  private final u e;

  /**
   * Creates a container with the given components. The event bus is added to the container as a
   * component as well.
   */
  public n(
      Executor executor,
      Iterable<ComponentRegistrar> registrars,
      Component<?>... additionalComponents) {
    e = new u(executor);
    List<Component<?>> components = new ArrayList<>();
    components.add(
        Component.of(e, u.class, com.google.firebase.events.Subscriber.class, com.google.firebase.events.Publisher.class));
    for (ComponentRegistrar registrar : registrars) {
      components.addAll(registrar.getComponents());
    }
    for (Component<?> component : additionalComponents) {
      // Null entries are skipped: FirebaseApp passes null for the Kotlin version when there is no Kotlin.
      if (component != null) {
        components.add(component);
      }
    }
    // Runs over the full list, event bus component included, before any provider is created.
    CycleDetector.detect(components);
    for (Component<?> component : components) {
      b.put(component, new Lazy<>(k.a(this, component)));
    }

    // a() must run first: it fills c, and c() checks required dependencies against c.
    a();
    b();
  }

  private void a() {
    for (Map.Entry<Component<?>, Lazy<?>> entry : b.entrySet()) {
      Component<?> component = entry.getKey();
      // Only components with isValue() true are mapped one-to-one; if two share an interface, the one
      // iterated later replaces the earlier in c.
      if (!component.isValue()) {
        continue;
      }
      Lazy<?> provider = entry.getValue();
      for (Class<?> intf : component.getProvidedInterfaces()) {
        c.put(intf, provider);
      }
    }

    c();
  }

  private void b() {
    Map<Class<?>, Set<Lazy<?>>> set = new HashMap<>();
    for (Map.Entry<Component<?>, Lazy<?>> entry : b.entrySet()) {
      Component<?> component = entry.getKey();
      // Components with isValue() true were already mapped in a(); the rest are grouped into sets per
      // interface.
      if (component.isValue()) {
        continue;
      }
      Lazy<?> provider = entry.getValue();
      for (Class<?> intf : component.getProvidedInterfaces()) {
        if (!set.containsKey(intf)) {
          set.put(intf, new HashSet<>());
        }
        set.get(intf).add(provider);
      }
    }

    for (Map.Entry<Class<?>, Set<Lazy<?>>> entry : set.entrySet()) {
      Set<Lazy<?>> providers = entry.getValue();
      // Resolves every provider of the set when the set is first requested.
      d.put(
          entry.getKey(),
          new Lazy<>(
              () -> {
                // Values that are equal collapse into one entry because a HashSet holds them.
                Set<Object> values = new HashSet<>();
                for (Lazy<?> provider : providers) {
                  values.add(provider.get());
                }
                return Collections.unmodifiableSet(values);
              }));
    }
  }

  /**
   * Checks all requested dependencies and if they do not exist throws an exception.
   */
  private void c() {
    for (Component<?> component : b.keySet()) {
      for (Dependency dependency : component.getDependencies()) {
        // Only dependencies with isRequired() true must exist, and only in c; interfaces offered solely as
        // sets never satisfy them.
        if (dependency.isRequired() && !c.containsKey(dependency.getInterface())) {
          throw new MissingDependencyException(
              String.format(
                  "Unsatisfied dependency for component %s: %s",
                  component, dependency.getInterface()));
        }
      }
    }
  }

  /**
   * Performs all of the eager initializations required by the auto-initializing components, then
   * delivers the queued events.
   */
  public void a(boolean isDefaultApp) {
    for (Map.Entry<Component<?>, Lazy<?>> entry : b.entrySet()) {
      Component<?> component = entry.getKey();
      Lazy<?> provider = entry.getValue();
      // isAlwaysEager() components always start; isEagerInDefaultApp() components start only for the default app.
      if (component.isAlwaysEager() || (component.isEagerInDefaultApp() && isDefaultApp)) {
        // Request the component to start initialization.
        provider.get();
      }
    }
    // Runs after the eager starts, so handlers subscribed during those starts still receive events
    // queued earlier.
    e.a();
  }

  @Override
  public <T> com.google.firebase.inject.Provider<T> getProvider(Class<T> anInterface) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(anInterface, "Null interface requested.");
    // Null when no one-to-one component provides the interface.
    return (com.google.firebase.inject.Provider<T>) c.get(anInterface);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> com.google.firebase.inject.Provider<Set<T>> setOfProvider(Class<T> anInterface) {
    Lazy<Set<?>> provider = d.get(anInterface);
    if (provider != null) {
      return (com.google.firebase.inject.Provider) provider;
    }
    // Never null: interfaces without set providers all share the static fallback a.
    return (com.google.firebase.inject.Provider<Set<T>>) (com.google.firebase.inject.Provider) a;
  }

}
