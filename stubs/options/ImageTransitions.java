// Stand-in for Glide's DrawableTransitionOptions under the name ScanAdapter uses (of = with):
// the transition a RequestBuilder runs when its image arrives.
package options;

import transition.TransitionFactory;

public class ImageTransitions {
    public final TransitionFactory factory;

    private ImageTransitions(TransitionFactory factory) {
        this.factory = factory;
    }

    public static ImageTransitions of(TransitionFactory factory) {
        return new ImageTransitions(factory);
    }
}
