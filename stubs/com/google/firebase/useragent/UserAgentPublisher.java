// Stand-in for Firebase's UserAgentPublisher.
package com.google.firebase.useragent;

public interface UserAgentPublisher {
    String getUserAgent();
}
