// Stand-in for Firebase's ComponentRegistrar: gives the components a library registers.
package com.google.firebase.components;

import g4.c_2;

import java.util.List;

public interface ComponentRegistrar {
    List<c_2<?>> getComponents();
}
