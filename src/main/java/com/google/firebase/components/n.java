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
public class n extends a_2 {

  /**
   * Shared result of c(...) for interfaces that no set-style component provides.
   */
  private static final com.google.firebase.b.a_2<Set<Object>> a = m.a();

  private final Map<e_2<?>, v<?>> b = new HashMap<>();
  private final Map<Class<?>, v<?>> c = new HashMap<>();
  private final Map<Class<?>, v<Set<?>>> d = new HashMap<>();
  private final u e;

  /**
   * Creates a container with the given components. The event bus is added to the container as a
   * component as well.
   */
  public n(
      Executor executor,
      Iterable<j> registrars,
      e_2<?>... additionalComponents) {
    e = new u(executor);
    List<e_2<?>> components = new ArrayList<>();
    components.add(
        e_2.a(e, u.class, com.google.firebase.a.d_2.class, com.google.firebase.a.c_2.class));
    for (j registrar : registrars) {
      components.addAll(registrar.getComponents());
    }
    Collections.addAll(components, additionalComponents);
    // Runs over the full list, event bus component included, before any provider is created.
    p.a(components);
    for (e_2<?> component : components) {
      b.put(component, new v<>(k.a(this, component)));
    }

    // a() must run first: it fills c, and c() checks required dependencies against c.
    a();
    b();
  }

  private void a() {
    for (Map.Entry<e_2<?>, v<?>> entry : b.entrySet()) {
      e_2<?> component = entry.getKey();
      // Only components with g() true are mapped one-to-one; if two share an interface, the one
      // iterated later replaces the earlier in c.
      if (!component.g()) {
        continue;
      }
      v<?> provider = entry.getValue();
      for (Class<?> intf : component.c()) {
        c.put(intf, provider);
      }
    }

    c();
  }

  private void b() {
    Map<Class<?>, Set<v<?>>> set = new HashMap<>();
    for (Map.Entry<e_2<?>, v<?>> entry : b.entrySet()) {
      e_2<?> component = entry.getKey();
      // Components with g() true were already mapped in a(); the rest are grouped into sets per
      // interface.
      if (component.g()) {
        continue;
      }
      v<?> provider = entry.getValue();
      for (Class<?> intf : component.c()) {
        if (!set.containsKey(intf)) {
          set.put(intf, new HashSet<>());
        }
        set.get(intf).add(provider);
      }
    }

    for (Map.Entry<Class<?>, Set<v<?>>> entry : set.entrySet()) {
      Set<v<?>> providers = entry.getValue();
      // Resolves every provider of the set when the set is first requested.
      d.put(
          entry.getKey(),
          new v<>(
              () -> {
                // Values that are equal collapse into one entry because a HashSet holds them.
                Set<Object> values = new HashSet<>();
                for (v<?> provider : providers) {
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
    for (e_2<?> component : b.keySet()) {
      for (q dependency : component.a()) {
        // Only dependencies with c() true must exist, and only in c; interfaces offered solely as
        // sets never satisfy them.
        if (dependency.c() && !c.containsKey(dependency.a())) {
          throw new w(
              String.format(
                  "Unsatisfied dependency for component %s: %s",
                  component, dependency.a()));
        }
      }
    }
  }

  /**
   * Performs all of the eager initializations required by the auto-initializing components, then
   * delivers the queued events.
   */
  public void a(boolean isDefaultApp) {
    for (Map.Entry<e_2<?>, v<?>> entry : b.entrySet()) {
      e_2<?> component = entry.getKey();
      v<?> provider = entry.getValue();
      // e() components always start; f() components start only for the default app.
      if (component.e() || (component.f() && isDefaultApp)) {
        // Request the component to start initialization.
        provider.get();
      }
    }
    // Runs after the eager starts, so handlers subscribed during those starts still receive events
    // queued earlier.
    e.a();
  }

  @Override
  public <T> com.google.firebase.b.a_2<T> b(Class<T> anInterface) {
    com.google.android.gms.common.internal.v.a(anInterface, "Null interface requested.");
    // Null when no one-to-one component provides the interface.
    return (com.google.firebase.b.a_2<T>) c.get(anInterface);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> com.google.firebase.b.a_2<Set<T>> c(Class<T> anInterface) {
    v<Set<?>> provider = d.get(anInterface);
    if (provider != null) {
      return (com.google.firebase.b.a_2) provider;
    }
    // Never null: interfaces without set providers all share the static fallback a.
    return (com.google.firebase.b.a_2<Set<T>>) (com.google.firebase.b.a_2) a;
  }

}
