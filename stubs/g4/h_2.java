// Stand-in for Firebase's ComponentFactory under its obfuscated name: a = create the instance from a
// container.
package g4;

public interface h_2<T> {
    T a(e_2 container);
}
