package com.google.firebase.components;

import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/** A component container backed by registered components. */
public class ComponentRuntime extends AbstractComponentContainer {

  /**
   * Shared result of setOfProvider(...) for interfaces that no set-style component provides.
   */
  private static final Provider<Set<Object>> EMPTY_PROVIDER = Collections::emptySet;

  /**
   * Keyed by the component itself. Each value wraps the single ComponentProvider made for that
   * component in the constructor.
   */
  private final Map<Component<?>, Lazy<?>> components = new HashMap<>();
  /**
   * Interface to provider, for components with isValue() true only; filled by
   * processInstanceComponents().
   */
  private final Map<Class<?>, Lazy<?>> lazyInstanceMap = new HashMap<>();
  /**
   * Interface to set provider, for all other components; filled by processSetComponents().
   */
  private final Map<Class<?>, Lazy<Set<?>>> lazySetMap = new HashMap<>();
  private final EventBus eventBus;

  /**
   * Creates a container with the given components. The event bus is added to the container as a
   * component as well.
   */
  public ComponentRuntime(
      Executor executor,
      Iterable<ComponentRegistrar> registrars,
      Component<?>... additionalComponents) {
    // Built first so its own component heads the list below.
    eventBus = new EventBus(executor);
    List<Component<?>> allComponents = new ArrayList<>();
    // Registers the bus under EventBus, Subscriber and Publisher, so components can declare those
    // as required dependencies.
    allComponents.add(
        Component.of(eventBus, EventBus.class, Subscriber.class, Publisher.class));
    for (ComponentRegistrar registrar : registrars) {
      allComponents.addAll(registrar.getComponents());
    }
    for (Component<?> component : additionalComponents) {
      // Null entries are skipped: FirebaseApp passes null for the Kotlin version when there is no Kotlin.
      if (component != null) {
        allComponents.add(component);
      }
    }
    // Runs over the full list, event bus component included, before any provider is created.
    CycleDetector.detect(allComponents);
    for (Component<?> component : allComponents) {
      // Each component gets exactly one Lazy. Both interface maps below reuse these same objects
      // rather than wrapping again.
      components.put(component, new Lazy<>(ComponentProvider.of(this, component)));
    }

    // processInstanceComponents() must run first: it fills lazyInstanceMap, and
    // validateDependencies() checks required dependencies against lazyInstanceMap.
    processInstanceComponents();
    processSetComponents();
  }

  private void processInstanceComponents() {
    // HashMap iteration order is unspecified, so which of two components sharing an interface wins
    // is not fixed.
    for (Map.Entry<Component<?>, Lazy<?>> entry : components.entrySet()) {
      Component<?> component = entry.getKey();
      // Only components with isValue() true are mapped one-to-one; if two share an interface, the one
      // iterated later replaces the earlier in lazyInstanceMap.
      if (!component.isValue()) {
        continue;
      }
      Lazy<?> provider = entry.getValue();
      for (Class<?> intf : component.getProvidedInterfaces()) {
        lazyInstanceMap.put(intf, provider);
      }
    }

    // Runs only once lazyInstanceMap is complete, and throws before processSetComponents() starts.
    validateDependencies();
  }

  private void processSetComponents() {
    // Temporary grouping per interface. A HashSet of Lazy keeps one entry if a component lists the
    // same interface twice.
    Map<Class<?>, Set<Lazy<?>>> set = new HashMap<>();
    for (Map.Entry<Component<?>, Lazy<?>> entry : components.entrySet()) {
      Component<?> component = entry.getKey();
      // Components with isValue() true were already mapped in processInstanceComponents(); the rest
      // are grouped into sets per interface.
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
      lazySetMap.put(
          entry.getKey(),
          new Lazy<>(
              () -> {
                // Values that are equal collapse into one entry because a HashSet holds them.
                Set<Object> values = new HashSet<>();
                // Calling get() here creates every contributing component when the set is first
                // resolved.
                for (Lazy<?> provider : providers) {
                  values.add(provider.get());
                }
                // Callers get a read-only view; adding to it throws UnsupportedOperationException.
                return Collections.unmodifiableSet(values);
              }));
    }
  }

  /**
   * Checks all requested dependencies and if they do not exist throws an exception.
   */
  private void validateDependencies() {
    // Set-style components are checked too. The first unmet required dependency stops
    // construction.
    for (Component<?> component : components.keySet()) {
      for (Dependency dependency : component.getDependencies()) {
        // Only dependencies with isRequired() true must exist, and only in lazyInstanceMap; interfaces
        // offered solely as sets never satisfy them.
        if (dependency.isRequired() && !lazyInstanceMap.containsKey(dependency.getInterface())) {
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
  public void initializeEagerComponents(boolean isDefaultApp) {
    // Start order follows HashMap iteration, so no order between eager components is guaranteed.
    for (Map.Entry<Component<?>, Lazy<?>> entry : components.entrySet()) {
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
    eventBus.enablePublishingAndFlushPending();
  }

  @Override
  public <T> Provider<T> getProvider(Class<T> anInterface) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(anInterface, "Null interface requested.");
    // Null when no one-to-one component provides the interface.
    return (Provider<T>) lazyInstanceMap.get(anInterface);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T> Provider<Set<T>> setOfProvider(Class<T> anInterface) {
    // Looked up by exact class; a set registered for a subtype is not returned.
    Lazy<Set<?>> provider = lazySetMap.get(anInterface);
    if (provider != null) {
      return (Provider) provider;
    }
    // Never null: interfaces without set providers all share the static fallback EMPTY_PROVIDER.
    return (Provider) EMPTY_PROVIDER;
  }

}
