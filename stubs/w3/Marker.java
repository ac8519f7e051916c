// Stand-in for an obfuscated annotation-library marker (package w3) put on a type to tag it for
// annotation tools; it carries nothing.
package w3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
public @interface Marker {
}
