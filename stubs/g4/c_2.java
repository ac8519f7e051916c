// Stand-in for Firebase's Component under its obfuscated name and members: a = name (null if none),
// f = factory, E = withFactory (the same component built by another factory).
package g4;

public final class c_2<T> {
    public final String a;
    public final h_2<T> f;

    public c_2(String name, h_2<T> factory) {
        this.a = name;
        this.f = factory;
    }

    public <U> c_2<U> E(h_2<U> factory) {
        return new c_2<>(a, factory);
    }
}
