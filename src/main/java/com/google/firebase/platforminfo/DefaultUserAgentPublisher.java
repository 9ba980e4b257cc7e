/*
 * Builds a user-agent string from library name/version pairs. The set injected at construction is
 * formatted once and cached. Versions held by the global registrar are formatted on each request
 * and appended after a space. component() declares the publisher with a dependency on the set of
 * all LibraryVersion components, and names the factory that builds the instance.
 */
package com.google.firebase.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
  private final String javaSDKVersionUserAgent;
  private final GlobalLibraryVersionRegistrar gamesSDKRegistrar;

  DefaultUserAgentPublisher(Set<LibraryVersion> firebaseLibraries, GlobalLibraryVersionRegistrar versionProvider) {
    this.javaSDKVersionUserAgent = toUserAgent(firebaseLibraries);
    this.gamesSDKRegistrar = versionProvider;
  }

  /** Joins the libraries as name/version pairs separated by spaces. */
  private static String toUserAgent(Set<LibraryVersion> firebaseLibraries) {
    // For libraries a at version 1 and b at version 2 the result is "a/1 b/2". The hasNext check
    // keeps a trailing space off the end, and an empty set gives an empty string.
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = firebaseLibraries.iterator(); iterator.hasNext();) {
      LibraryVersion firebaseLibrary = iterator.next();
      builder.append(firebaseLibrary.getLibraryName());
      builder.append('/');
      builder.append(firebaseLibrary.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public static Component<UserAgentPublisher> component() {
    Component.Builder builder =
        Component.builder(UserAgentPublisher.class);
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(DefaultUserAgentPublisherFactory.getInstance());
    return builder.build();
  }

  @Override
  public String getUserAgent() {
    // When the registrar holds no versions, the cached string is returned unchanged and no
    // separator is added.
    if (gamesSDKRegistrar.getRegisteredVersions().isEmpty()) {
      return javaSDKVersionUserAgent;
    }

    return javaSDKVersionUserAgent + " " + toUserAgent(gamesSDKRegistrar.getRegisteredVersions());
  }
}
