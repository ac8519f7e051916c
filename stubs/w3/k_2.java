// Stand-in for Error Prone's @IncompatibleModifiers under its obfuscated name: put on an annotation, it
// names the modifiers an element carrying that annotation must not have.
package w3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface k_2 {
    n_2[] modifier() default {};
}
