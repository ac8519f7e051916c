/*
 * Declares a field annotation kept at runtime for reflection; Error Prone reports any annotated
 * field that is also declared final.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.google.errorprone.annotations.IncompatibleModifiers;
import com.google.errorprone.annotations.Modifier;

@IncompatibleModifiers(modifier = Modifier.FINAL)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Immutable {}
