// Stand-in for ButterKnife's Unbinder: what a _ViewBinding returns to undo its bindings.
package butterknife;

public interface Unbinder {
    void unbind();
}
