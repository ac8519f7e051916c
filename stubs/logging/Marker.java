// Stand-in for SLF4J's Marker, copied into package logging with the spi files: a named tag that enriches a
// log statement. The spi files
// use it only as a type.
package logging;

public interface Marker {
}
