// Stand-in for Firebase's ComponentRegistrarProcessor under its obfuscated name: a = turn a registrar
// into the components to register.
package g4;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface j_2 {
    List<c_2<?>> a(ComponentRegistrar registrar);
}
