/*
 * A member-less marker annotation recorded in class files but not kept at runtime.
 */
package crash;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CrashReportOnly {
}
