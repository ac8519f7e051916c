// Stand-in for Glide's DrawableCrossFadeFactory under the name ScanAdapter uses: a fade-in of the
// new image, over the old one when cross-fade is enabled (Builder.enabled = setCrossFadeEnabled).
package transition;

public class TransitionFactory {
    public final boolean enabled;

    private TransitionFactory(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Carries no duration, unlike Glide's builder, which defaults to 300 ms.
     */
    public static class Builder {
        public boolean enabled;

        public TransitionFactory build() {
            return new TransitionFactory(enabled);
        }
    }
}
