// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves: one config value.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {

    String asString();

    long asLong();

    boolean asBoolean();

    int getSource();
}
