package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * A simple event bus. Events published before the queue is drained are held back; afterwards
 * they go straight to the subscribed handlers on their executors.
 */
class EventBus implements Subscriber, Publisher {

  /**
   * The outer map is guarded by this object's lock. The inner ConcurrentHashMaps are iterated
   * without it.
   */
  private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap =
      new HashMap<>();
  /**
   * Non-null until enablePublishingAndFlushPending() drains it once; after that it stays null and
   * publishing delivers directly.
   */
  private Queue<Event<?>> pendingEvents = new ArrayDeque<>();
  /**
   * Used only by the two-argument subscribe.
   */
  private final Executor defaultExecutor;

  EventBus(Executor executor) {
    this.defaultExecutor = executor;
  }

  /**
   * The lock covers only the handlerMap lookup; the returned view is iterated after it is
   * released.
   */
  private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(
      Event<?> event) {
    // Looked up by the exact type from event.getType(); handlers for supertypes are not included.
    Map<EventHandler<Object>, Executor> handlers = handlerMap.get(event.getType());
    if (handlers == null) {
      return Collections.emptySet();
    }
    // This is a live view of a ConcurrentHashMap, so iterating it tolerates concurrent
    // subscriptions.
    return handlers.entrySet();
  }

  /**
   * Only the first call has an effect; later calls find pendingEvents null and return without
   * delivering.
   */
  void enablePublishingAndFlushPending() {
    Queue<Event<?>> localQueue;
    // Taking the queue and clearing pendingEvents under one lock means each concurrent publish either joins
    // the queue first or is delivered directly.
    synchronized (this) {
      if (pendingEvents != null) {
        localQueue = pendingEvents;
        pendingEvents = null;
      } else {
        localQueue = null;
      }
    }
    if (localQueue != null) {
      // Delivery happens outside the lock; pendingEvents is now null, so each event is dispatched instead of
      // requeued.
      for (Event<?> event : localQueue) {
        publish(event);
      }
    }
  }

  public void publish(Event<?> event) {
    // Null events are rejected even while they would only be queued.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(event);
    // Checking and adding under one lock keeps queued events in publish order until the flush.
    synchronized (this) {
      if (pendingEvents != null) {
        pendingEvents.add(event);
        return;
      }
    }
    // Handlers are read outside the lock, so a handler added or removed meanwhile may or may not
    // get this event.
    for (final Map.Entry<EventHandler<Object>, Executor> entry : getHandlers(event)) {
      // Each handler runs on the executor it was registered with, one task per handler.
      entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
    }
  }

  @Override
  public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
    // Handlers added this way run on the executor given to the constructor.
    subscribe(type, defaultExecutor, handler);
  }

  /**
   * Adds the given handler for the given type of event, to be called on the given executor. A
   * handler that is already registered keeps only the latest executor.
   */
  @SuppressWarnings("unchecked")
  @Override
  public synchronized <T> void subscribe(
      Class<T> type, Executor executor, EventHandler<? super T> handler) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(type);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(handler);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(executor);
    if (!handlerMap.containsKey(type)) {
      handlerMap.put(type, new ConcurrentHashMap<>());
    }
    Map<EventHandler<Object>, Executor> handlers = handlerMap.get(type);
    handlers.put((EventHandler<Object>) handler, executor);
  }

  @Override
  public synchronized <T> void unsubscribe(
      Class<T> type, EventHandler<? super T> handler) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(type);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(handler);
    // Unknown types and handlers are ignored. An emptied inner map stays in handlerMap.
    if (handlerMap.containsKey(type)) {
      handlerMap.get(type).remove(handler);
    }
  }
}
