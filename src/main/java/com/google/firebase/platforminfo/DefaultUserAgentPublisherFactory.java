/*
 * Hands the component framework one shared factory whose create call builds a user-agent publisher
 * from the container's LibraryVersion set and the global version registrar.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class DefaultUserAgentPublisherFactory implements ComponentFactory {
  /**
   * Built once when the class loads; the private constructor leaves getInstance as the only way to
   * reach a factory.
   */
  private static final DefaultUserAgentPublisherFactory INSTANCE = new DefaultUserAgentPublisherFactory();

  private DefaultUserAgentPublisherFactory() {}

  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentContainer container) {
    // Each call builds a new DefaultUserAgentPublisher from the container's current LibraryVersion set.
    return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }
}
