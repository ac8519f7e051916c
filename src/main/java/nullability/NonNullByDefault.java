/*
 * An empty interface carrying the JSR-305 parameters-non-null-by-default annotation along with
 * Marker.
 */
package nullability;

import javax.annotation.ParametersAreNonnullByDefault;

import w3.Marker;

@Marker
@ParametersAreNonnullByDefault
public interface NonNullByDefault {}
